package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_allowed_channel_and_videos: the result list, its empty text and the spinner. */
public abstract class AllAllowedChannelAndVideosBinding extends ViewDataBinding {
    public final View contentView;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final ProgressBar progressView;

    protected AllAllowedChannelAndVideosBinding(Object bindingComponent, View root, int localFieldCount, View contentView,
                                                RecyclerView recyclerView, View emptyView, ProgressBar progressView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static AllAllowedChannelAndVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AllAllowedChannelAndVideosBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.fragment_allowed_channel_and_videos, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
