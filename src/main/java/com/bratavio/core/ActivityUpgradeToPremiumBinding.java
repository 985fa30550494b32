package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_upgrade_to_premium, whose views and variables nothing binds. */
public class ActivityUpgradeToPremiumBinding extends RootOnlyBinding {
    public ActivityUpgradeToPremiumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
