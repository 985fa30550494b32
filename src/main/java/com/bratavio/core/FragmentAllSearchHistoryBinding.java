/*
 * Abstract data-binding class for the fragment_all_search_history layout, which exposes four of
 * that layout's views as final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id from LayoutIds9. The three-argument overload
 * supplies the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAllSearchHistoryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Guideline guideline;

    public final RelativeLayout relativeLayout;

    public final TextView textView;

    /**
     * Each view field is assigned once from the views passed in. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    protected FragmentAllSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
        Guideline guideline, RelativeLayout relativeLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    public static FragmentAllSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root. The cast relies on this
        // layout id producing this binding type.
        return (FragmentAllSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds9.fragment_all_search_history, root, attachToRoot, component);
    }
}
