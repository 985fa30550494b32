package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_score, whose views and variables nothing binds. */
public class FragmentScoreBinding extends RootOnlyBinding {
    public FragmentScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
