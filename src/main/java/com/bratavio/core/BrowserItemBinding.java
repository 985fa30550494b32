package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of browser_item_list, one row of the parental-control browser list. */
public abstract class BrowserItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final CheckBox selectCheckBox;
    public final TextView subtitleView;
    public final TextView detailView;
    protected BrowserItemModel viewModel;

    protected BrowserItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            CheckBox selectCheckBox, TextView subtitleView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.selectCheckBox = selectCheckBox;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setViewModel(BrowserItemModel browserItemModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (!(variable instanceof BrowserItemModel)) {
            return false;
        }
        setViewModel((BrowserItemModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static BrowserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BrowserItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.browser_item_list, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
