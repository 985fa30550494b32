/*
 * Holds typed references to the views of the app-lock app list layout, built on Android data
 * binding. Subclasses pass each view to the protected constructor. Callers get an instance through
 * inflate, which inflates AppLockLayouts.fragment_app_lock_app_list with the default binding
 * component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppLockAppListBinding extends ViewDataBinding {
    public final RecyclerView appList;
    public final Guideline guideline;
    public final ImageView iconView;
    public final RelativeLayout headerLayout;
    public final TextView emptyText;
    public final ConstraintLayout rootLayout;
    public final SearchView searchView;

    /**
     * The first three parameters go to ViewDataBinding, and the rest are stored unchanged in the
     * public fields. The view arguments come in a different order from the field declarations, so
     * subclasses must pass them in exactly this sequence.
     */
    protected AppLockAppListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView appList, TextView emptyText, ConstraintLayout rootLayout, ImageView iconView, Guideline guideline, SearchView searchView, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.guideline = guideline;
        this.searchView = searchView;
        this.headerLayout = headerLayout;
    }

    @Deprecated
    public static AppLockAppListBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast succeeds only if the layout's binding class is this type or a subclass;
        // otherwise a ClassCastException is thrown.
        return (AppLockAppListBinding) ViewDataBinding.inflateInternal(inflater, AppLockLayouts.fragment_app_lock_app_list, root, attachToRoot, _bindingComponent);
    }

    /**
     * Fills in DataBindingUtil's default component, so callers avoid the deprecated variant.
     */
    public static AppLockAppListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
