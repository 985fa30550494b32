package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_user_details, whose views and variables nothing binds. */
public class FragmentUserDetailsBinding extends RootOnlyBinding {
    public FragmentUserDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
