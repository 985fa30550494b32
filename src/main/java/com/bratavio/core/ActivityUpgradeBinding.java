package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_upgrade, whose views and variables nothing binds. */
public class ActivityUpgradeBinding extends RootOnlyBinding {
    public ActivityUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
