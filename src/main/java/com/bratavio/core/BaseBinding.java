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

public abstract class BaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Guideline guideline;

    public final RelativeLayout container;

    public final TextView titleText;


    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView recyclerView,
                          Guideline guideline,
                          RelativeLayout container,
                          TextView titleText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.container = container;
        this.titleText = titleText;
    }

    @Deprecated
    public static BaseBinding inflateWithComponent (LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        return ViewDataBinding.inflateInternal(inflater, LayoutIds9.fragment_block_videos, root, attachToRoot, component);
    }

    public static BaseBinding inflate (LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent (inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
