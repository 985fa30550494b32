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

/** Binding base of fragment_block_channels: the channel list, its frame and the empty text. */
public abstract class BlockChannelListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Guideline guideline;
    public final RelativeLayout contentView;
    public final TextView emptyView;

    protected BlockChannelListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                                          Guideline guideline, RelativeLayout contentView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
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

    public static BlockChannelListBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (BlockChannelListBindingBase) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.fragment_block_channels, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
