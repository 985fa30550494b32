package com.bratavio.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_block_search_history_channel_tabs: the same views as the channel list. */
public abstract class FragmentBlockSearchHistoryChannelTabsBinding extends BlockChannelListBindingBase {
    protected FragmentBlockSearchHistoryChannelTabsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, Guideline guideline, RelativeLayout contentView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount, recyclerView, guideline, contentView, emptyView);
    }
}
