/*
 * Data binding for the intruder image layout, which holds a root ConstraintLayout, a button, a
 * guideline, a title TextView and a ViewPager. The static inflate methods build it from the layout
 * resource through ViewDataBinding, and the public fields give direct references to those views.
 * No variables or observable fields are handled.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class IntruderImageBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatButton actionButton;

  public final Guideline guideline;

  public final TextView titleText;

  public final ViewPager pager;

  /**
   * The base class gets the root view and the local field count; the five view arguments are
   * assigned positionally to their fields.
   */
  protected IntruderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatButton actionButton, Guideline guideline,
      TextView titleText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Deprecated
  public static IntruderImageBinding inflateLegacy(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast succeeds only when the binding that data binding creates for this layout is a
    // subclass of this type.
    return (IntruderImageBinding) ViewDataBinding.inflateInternal(inflater, IntruderLayoutIds.fragment_intruder_image, root, attachToRoot, component);
  }

  public static IntruderImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflateLegacy(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False reports that the given variable id was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change requires the views to be rebound.
        return false;
    }
}
