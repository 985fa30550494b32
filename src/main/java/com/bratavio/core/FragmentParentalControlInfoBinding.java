/*
 * Data-binding class for the parental control info fragment layout, exposing the layout's views as
 * public final fields set once in the constructor. The three-argument inflate passes the default
 * binding component to the deprecated four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and returns the resulting binding instance.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParentalControlInfoBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final ImageView infoIcon;

  public final ConstraintLayout rootLayout;

  public final AppCompatButton enableButton;

  public final TextView titleText;

  public final AppCompatButton closeButton;

  public final TextView bodyText;

  public final AppCompatButton actionButton;

  /**
   * Subclasses pass in the views already found in the inflated layout. This class only stores them
   * and hands the component, root and local field count to ViewDataBinding.
   */
  protected FragmentParentalControlInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView infoIcon,
      ConstraintLayout rootLayout, AppCompatButton enableButton, TextView titleText,
      AppCompatButton closeButton, TextView bodyText, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.infoIcon = infoIcon;
    this.rootLayout = rootLayout;
    this.enableButton = enableButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.bodyText = bodyText;
    this.actionButton = actionButton;
  }

  /**
   * Deprecated form taking an explicit binding component. attachToParent decides whether the new
   * root view is added to parent.
   */
  @Deprecated
  public static FragmentParentalControlInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_parental_control_info, parent, attachToParent, component);
  }

  public static FragmentParentalControlInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses whatever component DataBindingUtil holds as the global default at call time.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
