package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_continue_free_version, whose views and variables nothing binds. */
public class FragmentContinueFreeVersionBinding extends RootOnlyBinding {
    public FragmentContinueFreeVersionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
