package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_all_blocked_channel_and_videos: the result list, its empty text and the spinner. */
public abstract class AllBlockedChannelAndVideosBinding extends ViewDataBinding {
    public final View listLayout;
    public final RecyclerView recyclerView;
    public final View emptyLayout;
    public final ProgressBar progressBar;

    protected AllBlockedChannelAndVideosBinding(Object bindingComponent, View root, int localFieldCount, View listLayout,
                                                RecyclerView recyclerView, View emptyLayout, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AllBlockedChannelAndVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AllBlockedChannelAndVideosBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.fragment_all_blocked_channel_and_videos, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
