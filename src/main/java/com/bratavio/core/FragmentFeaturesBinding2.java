package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_features, whose views and variables nothing binds. */
public class FragmentFeaturesBinding2 extends RootOnlyBinding {
    public FragmentFeaturesBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
