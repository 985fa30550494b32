package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_purchase_error, whose views and variables nothing binds. */
public class FragmentPurchaseErrorBinding extends RootOnlyBinding {
    public FragmentPurchaseErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
