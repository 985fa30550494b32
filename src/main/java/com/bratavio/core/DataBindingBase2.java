package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding base of block_categories_list_item: a category row with its icon, name and block mark. */
public abstract class DataBindingBase2 extends ViewDataBinding {
    public final ImageView blockedImg;
    public final View horizontalLine;
    public final ImageView iconView;
    public final TextView titleText;
    protected BlockedChannelModel viewModel;

    protected DataBindingBase2(Object bindingComponent, View root, int localFieldCount, ImageView blockedImg,
                               View horizontalLine, ImageView iconView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.blockedImg = blockedImg;
        this.horizontalLine = horizontalLine;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(BlockedChannelModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) return false;
        setViewModel((BlockedChannelModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DataBindingBase2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DataBindingBase2) ViewDataBinding.inflateInternal(inflater, LayoutIds9.block_categories_list_item,
                parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
