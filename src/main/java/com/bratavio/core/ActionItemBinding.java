package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base binding of R.layout.threat_data_card_button_list: one action button of a threat row. */
public abstract class ActionItemBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View divider;
    public final View separator;

    protected ActionItemBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, View divider, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.separator = separator;
    }

    public abstract void setItemText(String itemText);

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActionItemBinding) inflateInternal(inflater, LayoutIds6.threat_data_card_button_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
