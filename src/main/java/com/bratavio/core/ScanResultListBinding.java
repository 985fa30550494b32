package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.scan_result_list, which binds no views or variables. */
public class ScanResultListBinding extends RootOnlyBinding {
    public ScanResultListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
