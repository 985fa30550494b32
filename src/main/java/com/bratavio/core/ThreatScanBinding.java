package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_scan_result, which binds no views or variables. */
public class ThreatScanBinding extends RootOnlyBinding {
    public ThreatScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
