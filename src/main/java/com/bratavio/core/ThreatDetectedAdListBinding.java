package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.threat_detected_ad_list, which binds no views or variables. */
public class ThreatDetectedAdListBinding extends RootOnlyBinding {
    public ThreatDetectedAdListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
