package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the safe_browsing_list_view row: its icon and the text of its model. */
public abstract class HeaderBindingBase extends ViewDataBinding {
    public final ImageView icon;
    protected HeaderViewModel model;

    protected HeaderBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setModel(HeaderViewModel model);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.model) {
            setModel((HeaderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HeaderBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (HeaderBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.safe_browsing_list_view, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
