package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_permission, whose views and variables nothing binds. */
public class FragmentPermissionBinding extends RootOnlyBinding {
    public FragmentPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
