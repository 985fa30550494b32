package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.mobile.ui.components.statusview.StatusView;

/**
 * Base binding for R.layout.activity_status: the toolbar, the scan card and the feature list.
 */
public abstract class StatusBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final StatusView scanCard;
    public final RecyclerView recyclerView;

    protected StatusBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, StatusView scanCard, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.scanCard = scanCard;
        this.recyclerView = recyclerView;
    }

    public static StatusBinding inflate(LayoutInflater inflater) {
        return (StatusBinding) inflateInternal(inflater, R.layout.activity_status, (ViewGroup) null, false, DataBindingUtil.getDefaultComponent());
    }
}
