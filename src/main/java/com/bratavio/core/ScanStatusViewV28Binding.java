package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-v28 variant of R.layout.scan_status_view, whose views and variables nothing binds. */
public class ScanStatusViewV28Binding extends RootOnlyBinding {
    public ScanStatusViewV28Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
