/*
 * Holds typed references to the views of the scan activity layout and inflates that layout through
 * data binding. Subclasses pass the looked-up guideline, fragment container, two image views and
 * toolbar to the protected constructor, which stores them in public final fields. Callers get an
 * instance from the one-argument inflate, which forwards to the two-argument overload with the
 * default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, FragmentContainerView fragmentContainer, ImageView leftImage,
      ImageView rightImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.fragmentContainer = fragmentContainer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the globally set default binding component, so the caller does not have to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }
}
