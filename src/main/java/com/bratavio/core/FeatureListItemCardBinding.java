package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.feature_list_item_card, whose views and variables nothing binds. */
public class FeatureListItemCardBinding extends RootOnlyBinding {
    public FeatureListItemCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
