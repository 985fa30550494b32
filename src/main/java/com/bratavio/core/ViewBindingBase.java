package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.global_setting_item, one row of the global settings list: an icon,
 * a title and an arrow, bound to a CardItemModel.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final ImageView arrow;
    public final View divider;
    public final TextView titleView;
    public final ImageView iconView;
    public final ConstraintLayout settingCard;
    protected CardItemModel viewModel;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView arrow, View divider, TextView titleView, ImageView iconView, ConstraintLayout settingCard) {
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.divider = divider;
        this.titleView = titleView;
        this.iconView = iconView;
        this.settingCard = settingCard;
    }

    public abstract void setViewModel(CardItemModel viewModel);

    public static ViewBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ViewBindingBase) inflateInternal(inflater, R.layout.global_setting_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
