/*
 * Data binding for the safe_pe_app_list layout, exposing its icon, badge, check box, divider and
 * title views as final fields. The static inflate methods inflate that layout through the binding
 * framework and cast the result to this type. Subclasses implement bindState to push an
 * AppListItem into those views.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {
    public final ImageView badge;
    protected AppListItem bindingComponent;

    public final ImageView icon;
    public final CheckBox checkBox;
    public final View divider;
    public final TextView title;

    /**
     * The view references are stored exactly as given, and none of them is checked for null.
     */
    protected LayoutBinding(final Object o, final View view, final int n, final ImageView icon, final ImageView badge, final CheckBox checkBox, final View divider, final TextView title) {
        super(o, view, n);
        this.icon = icon;
        this.badge = badge;
        this.checkBox = checkBox;
        this.divider = divider;
        this.title = title;
    }

    public static LayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Passes the framework's default binding component as the last argument.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds5.safe_pe_app_list, viewGroup, b, o);
    }

    public abstract void bindState(final AppListItem p0);
}
