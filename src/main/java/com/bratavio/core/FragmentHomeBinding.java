package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_home, whose views and variables nothing binds. */
public class FragmentHomeBinding extends RootOnlyBinding {
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
