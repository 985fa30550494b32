package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_block_categories: the layout has no views that the code looks up or binds. */
public class FragmentBlockCategoriesBinding extends RootOnlyBinding {
    public FragmentBlockCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
