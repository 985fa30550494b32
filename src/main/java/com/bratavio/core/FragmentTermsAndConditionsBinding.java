package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_terms_and_conditions, whose views and variables nothing binds. */
public class FragmentTermsAndConditionsBinding extends RootOnlyBinding {
    public FragmentTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
