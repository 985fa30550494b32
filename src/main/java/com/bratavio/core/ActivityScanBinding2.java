package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_scan, which binds no views or variables. */
public class ActivityScanBinding2 extends RootOnlyBinding {
    public ActivityScanBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
