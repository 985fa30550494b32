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

/**
 * Binding for the scan_status_view_for_ads layout: the dashboard's native ad card.
 */
public abstract class NativeAdLayoutBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout adContainer;
  @NonNull public final TextView featureName;
  @NonNull public final FrameLayout nativeAds;

  protected NativeAdLayoutBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adContainer, TextView featureName,
      FrameLayout nativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.featureName = featureName;
    this.nativeAds = nativeAds;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (NativeAdLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scan_status_view_for_ads, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
