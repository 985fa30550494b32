/*
 * Data binding base class for the permission_detail layout, whose concrete subclasses implement
 * setViewModel to bind a PermissionInfo.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDetailBinding extends ViewDataBinding {

    protected PermissionDetailBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Deprecated
    public static PermissionDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates LayoutResources.permission_detail through ViewDataBinding.inflateInternal and
        // casts the result. The cast succeeds only if that layout's generated binding extends this
        // class.
        return (PermissionDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.permission_detail, viewGroup, attachToParent, bindingComponent);
    }

    public static PermissionDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(PermissionInfo permissionInfo);

    /**
     * Holds a PermissionInfo for subclasses, and nothing in this class assigns it.
     */
    protected PermissionInfo binding;
}
