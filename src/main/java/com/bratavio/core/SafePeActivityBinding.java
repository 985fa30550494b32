/*
 * Abstract data binding for a screen made of a guideline, a fragment container, an info image and
 * a toolbar. Its inflate helpers create the generated subclass through
 * ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SafePeActivityBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final FragmentContainerView fragmentContainer;

  public final ImageView infoImage;

  public final Toolbar toolbarInfo;

  protected SafePeActivityBinding(Object bindingComponent, View root,
      int localFieldCount, Guideline guideline,
      FragmentContainerView fragmentContainer,
      ImageView infoImage, Toolbar toolbarInfo) {
    super(bindingComponent, root, localFieldCount);
    this.guideline = guideline;
    this.fragmentContainer = fragmentContainer;
    this.infoImage = infoImage;
    this.toolbarInfo = toolbarInfo;
  }

  @Deprecated
  public static SafePeActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false attach flag leave the returned root unattached, so the caller
    // places it, for example with setContentView.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds5.activity_safe_pe, null, false, bindingComponent);
  }

  /**
   * Convenience form that uses DataBindingUtil's default binding component.
   */
  public static SafePeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
