/*
 * Data binding class for the feature_sub_item_ad_card layout. It holds the ad title text, the
 * card's constraint layout and the frame that hosts the ad, and inflates that layout into this
 * typed binding.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureSubItemAdCardBinding extends ViewDataBinding {

  @NonNull public final TextView adTitle;
  @NonNull public final ConstraintLayout adCardLayout;
  @NonNull public final FrameLayout adContainer;

  protected FeatureSubItemAdCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView adTitle, ConstraintLayout adCardLayout,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adCardLayout = adCardLayout;
    this.adContainer = adContainer;
  }

  @NonNull
  public static FeatureSubItemAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever binding component is set as the default in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSubItemAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    // inflateInternal returns a plain ViewDataBinding, so this cast holds only while the layout is
    // bound to this class.
    return (FeatureSubItemAdCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.feature_sub_item_ad_card, root, attachToRoot, component);
  }
}
