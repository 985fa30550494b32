package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.about_list_item, whose views and variables nothing binds. */
public class AboutListItemBinding extends RootOnlyBinding {
    public AboutListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
