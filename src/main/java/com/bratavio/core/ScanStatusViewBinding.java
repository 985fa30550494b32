/*
 * Holds the views of the scan_status_view layout as final fields, set once in the constructor: an
 * action button, a status card, title and subtitle text, and a status icon. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with the caller's parent and attach flag; the
 * three-argument form supplies DataBindingUtil's default component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for the scan status layout. A concrete subclass implements setViewModel and
 * fills the views from the HomeStatusModel.
 */
public abstract class ScanStatusViewBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public final CardView statusCard;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView statusIcon;

  /**
   * Not assigned in this class; it stays null until a subclass sets it.
   */
  protected HomeStatusModel viewModel;

  protected ScanStatusViewBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton actionButton, CardView statusCard, TextView titleText, TextView subtitleText,
      ImageView statusIcon) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.statusCard = statusCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public static ScanStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false is used only to resolve the root view's layout
    // parameters; with true the inflated view is also added to it.
    return (ScanStatusViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.scan_status_view, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable HomeStatusModel viewModel);
}
