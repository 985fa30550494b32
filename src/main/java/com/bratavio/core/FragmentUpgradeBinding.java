package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_upgrade, whose views and variables nothing binds. */
public class FragmentUpgradeBinding extends RootOnlyBinding {
    public FragmentUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
