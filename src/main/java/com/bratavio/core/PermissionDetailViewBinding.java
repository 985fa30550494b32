/*
 * Gives typed access to the views of the permission detail layout: the root constraint layout, a
 * divider, an icon and a title text. Each static factory inflates that layout through
 * ViewDataBinding.inflateInternal and casts the result; the two short overloads supply the default
 * binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDetailViewBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final ImageView icon;
    public final TextView titleText;

    protected PermissionDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, View divider, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.divider = divider;
        this.icon = icon;
        this.titleText = title;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static PermissionDetailViewBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true the inflated root is added to container; otherwise container
     * only supplies layout parameters.
     */
    public static PermissionDetailViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionDetailViewBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (PermissionDetailViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.permission_detail_view, (ViewGroup) null, false, component);
    }

    @Deprecated
    public static PermissionDetailViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        return (PermissionDetailViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.permission_detail_view, container, attachToParent, component);
    }
}
