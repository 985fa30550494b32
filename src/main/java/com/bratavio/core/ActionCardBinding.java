/*
 * Data-binding base class exposing a card's button, two text views and icon as public final
 * fields. Subclasses pass the inflated views in through the protected constructor.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView iconView;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and the rest are stored in
   * parameter order.
   */
  protected ActionCardBinding(Object object, View view, int i, AppCompatButton appCompatButton,
      TextView textView, TextView textView2, ImageView imageView) {
    super(object, view, i);

    this.actionButton = appCompatButton;
    this.titleView = textView;
    this.subtitleView = textView2;
    this.iconView = imageView;
  }

}
