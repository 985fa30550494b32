package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the expanded_junk_data_parent_list layout (one junk group row);
 * JunkItemBinding is its implementation.
 */
public abstract class JunkGroupBinding extends ViewDataBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final View divider;

  public final ImageView arrowView;

  public final ImageView iconView;

  public final TextView countView;

  public final TextView nameView;

  protected JunkGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, CheckBox checkBox, View divider, ImageView arrowView,
      ImageView iconView, TextView countView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.countView = countView;
    this.nameView = nameView;
  }

  @Deprecated
  public static JunkGroupBinding inflate(LayoutInflater inflater, Object component) {
    return (JunkGroupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.expanded_junk_data_parent_list, null, false, component);
  }

  public static JunkGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
