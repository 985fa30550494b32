/*
 * Data-binding base for the expanded_junk_data_child_list layout. It exposes the layout's
 * background view, two constraint layouts, icon, title text, checkbox and size text as public
 * final fields that a subclass supplies through the constructor. Both inflate methods build the
 * binding from that layout resource without a parent view. The one-argument form passes the
 * library's default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandedJunkDataChildBinding extends ViewDataBinding {
  public final View bgView;

  public final ConstraintLayout container;

  public final ImageView iconImage;

  public final TextView titleText;

  public final ConstraintLayout itemLayout;

  public final CheckBox selectCheckBox;

  public final TextView sizeText;

  /**
   * The superclass receives the binding component, the root view and the count of observed local
   * fields; the remaining arguments are the child views, stored unchanged.
   */
  protected ExpandedJunkDataChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ConstraintLayout container, ImageView iconImage, TextView titleText,
      ConstraintLayout itemLayout, CheckBox selectCheckBox, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.selectCheckBox = selectCheckBox;
    this.sizeText = sizeText;
  }

  @Deprecated
  public static ExpandedJunkDataChildBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false means the returned root is not attached to any
    // hierarchy, so the caller must add it.
    return (ExpandedJunkDataChildBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.expanded_junk_data_child_list, null, false, component);
  }

  public static ExpandedJunkDataChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
