package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.protection_list_item, whose views and variables nothing binds. */
public class ProtectionListItemBinding extends RootOnlyBinding {
    public ProtectionListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
