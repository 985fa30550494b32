package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.feature_sub_item_list_card, whose views and variables nothing binds. */
public class FeatureSubItemListCardBinding extends RootOnlyBinding {
    public FeatureSubItemListCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
