/*
 * Data-binding base for the feature_list layout, exposing its title, subtitle and icon views and a
 * model of type ScanPremiumFeature. Subclasses supply setModel, which stores the feature for
 * binding; the static inflate methods create the concrete binding from the layout.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeatureListBinding extends ViewDataBinding {
  protected ScanPremiumFeature model;
  public final TextView subtitleText;
  public final TextView titleText;
  public final ImageView iconImage;

  public abstract void setModel(ScanPremiumFeature feature);

  /**
   * The first TextView becomes titleText and the second becomes subtitleText, so callers must pass
   * them in that order.
   */
  protected FeatureListBinding(Object obj, View view, int requirement, TextView textView, TextView textView2, ImageView imageView) {
    super(obj, view, requirement);
    this.titleText = textView;
    this.subtitleText = textView2;
    this.iconImage = imageView;
  }

  @Deprecated
  public static FeatureListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
    // Inflates LayoutIds6.feature_list with the given binding component and casts the result,
    // which holds only if that layout is bound to this class.
    return (FeatureListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds6.feature_list, parent, attachToParent, dataBindingComponent);
  }

  public static FeatureListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
