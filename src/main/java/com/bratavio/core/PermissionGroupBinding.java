package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the permission_view layout: one permission group header of the permission list
 * (title, expand indicator and container).
 */
public abstract class PermissionGroupBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView indicator;
    public final View container;

    protected PermissionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView indicator, View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.indicator = indicator;
        this.container = container;
    }

    public static PermissionGroupBinding inflate(LayoutInflater inflater) {
        return (PermissionGroupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.permission_view, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PermissionGroupBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return (PermissionGroupBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.permission_view, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
