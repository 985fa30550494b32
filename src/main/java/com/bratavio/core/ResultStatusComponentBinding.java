package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.result_status_component, whose views and variables nothing binds. */
public class ResultStatusComponentBinding extends RootOnlyBinding {
    public ResultStatusComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
