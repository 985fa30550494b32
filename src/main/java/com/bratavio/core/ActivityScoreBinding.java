package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_score, whose views and variables nothing binds. */
public class ActivityScoreBinding extends RootOnlyBinding {
    public ActivityScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
