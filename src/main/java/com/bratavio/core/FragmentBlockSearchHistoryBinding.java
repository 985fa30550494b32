package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_block_search_history: the layout has no views that the code looks up or binds. */
public class FragmentBlockSearchHistoryBinding extends RootOnlyBinding {
    public FragmentBlockSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
