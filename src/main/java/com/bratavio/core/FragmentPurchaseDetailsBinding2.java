package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_purchase_details, whose views and variables nothing binds. */
public class FragmentPurchaseDetailsBinding2 extends RootOnlyBinding {
    public FragmentPurchaseDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
