package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_registration_complete, whose views and variables nothing binds. */
public class FragmentRegistrationCompleteBinding extends RootOnlyBinding {
    public FragmentRegistrationCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
