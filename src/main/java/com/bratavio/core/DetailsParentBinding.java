/*
 * Abstract binding for the view_details_parent_list layout that exposes its icon and title views.
 * The static methods inflate through ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsParentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    protected DetailsParentBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static DetailsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false, so the inflated root is returned
        // detached and the caller must add it to a hierarchy.
        return (DetailsParentBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.view_details_parent_list, null, false, bindingComponent);
    }

    @NonNull
    public static DetailsParentBinding inflateWithDefaults(@NonNull LayoutInflater inflater) {
        // Supplies the component from DataBindingUtil.getDefaultComponent(), so callers do not
        // pass one themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
