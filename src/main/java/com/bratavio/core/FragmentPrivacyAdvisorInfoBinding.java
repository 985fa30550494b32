/*
 * Data-binding class for the privacy advisor info fragment layout, exposing its views as public
 * final fields assigned once in the constructor. The three-argument inflate supplies the default
 * binding component to the deprecated four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrivacyAdvisorInfoBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final ImageView infoIcon;

  public final ConstraintLayout rootLayout;

  public final TextView headerText;

  public final AppCompatButton actionButton;

  public final TextView bodyText;

  public final RelativeLayout infoBox;

  /**
   * Stores the views located by the subclass. The assignment order has no effect because each
   * field is independent.
   */
  protected FragmentPrivacyAdvisorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView infoIcon,
      ConstraintLayout rootLayout, TextView headerText, AppCompatButton actionButton,
      TextView bodyText, RelativeLayout infoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.infoIcon = infoIcon;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.infoBox = infoBox;
    this.bodyText = bodyText;
  }

  /**
   * Deprecated form taking an explicit binding component. attachToParent controls whether the
   * inflated root joins parent.
   */
  @Deprecated
  public static FragmentPrivacyAdvisorInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, ActivityLayoutIds.fragment_privacy_advisor_info, parent, attachToParent, component);
  }

  /**
   * Convenience overload that uses the process-wide default component from DataBindingUtil.
   */
  public static FragmentPrivacyAdvisorInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
