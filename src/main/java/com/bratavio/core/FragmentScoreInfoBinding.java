package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_score_info, whose views and variables nothing binds. */
public class FragmentScoreInfoBinding extends RootOnlyBinding {
    public FragmentScoreInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
