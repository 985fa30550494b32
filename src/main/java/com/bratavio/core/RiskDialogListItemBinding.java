package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the risk_dialog_list_item layout (one row of the SafePe risk list) and its
 * ItemModel.
 */
public abstract class RiskDialogListItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final View itemContainer;
    public final TextView titleText;

    protected ItemModel viewModel;

    protected RiskDialogListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, View itemContainer, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ItemModel viewModel);

    public static RiskDialogListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<RiskDialogListItemBinding>inflateInternal(inflater, LayoutIds5.risk_dialog_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
