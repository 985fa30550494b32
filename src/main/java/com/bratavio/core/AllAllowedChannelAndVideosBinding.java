package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_allowed_channel_and_videos: the result list, its empty text and the spinner; AppListBinding maps them. */
public abstract class AllAllowedChannelAndVideosBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ProgressBar progressView;
    public final Guideline guideline;
    public final RelativeLayout contentView;
    public final TextView emptyView;

    protected AllAllowedChannelAndVideosBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                                                ProgressBar progressView, Guideline guideline, RelativeLayout contentView,
                                                TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.guideline = guideline;
        this.contentView = contentView;
        this.emptyView = emptyView;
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
