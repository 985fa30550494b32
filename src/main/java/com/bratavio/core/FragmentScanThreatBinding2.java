package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_scan_threat, which binds no views or variables. */
public class FragmentScanThreatBinding2 extends RootOnlyBinding {
    public FragmentScanThreatBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
