/*
 * Abstract data-binding holder for the pin_change_success_activity layout, exposing its two
 * guidelines, two images, divider and message text as final fields set once in the constructor.
 * Both inflate overloads end in ViewDataBinding.inflateInternal; the one-argument form supplies
 * DataBindingUtil's default component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PinChangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  protected PinChangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView logoImage, ImageView closeImage,
      View divider, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.divider = divider;
    this.messageText = messageText;
  }

  @NonNull
  public static PinChangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes have nothing to resolve against, and the
    // cast assumes inflateInternal returns a subclass of this type for this layout.
    return (PinChangeSuccessBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes2.pin_change_success_activity, null, false, component);
  }
}
