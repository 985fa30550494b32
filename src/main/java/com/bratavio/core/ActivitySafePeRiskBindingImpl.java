package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_safe_pe_risk, which binds no views or variables. */
public class ActivitySafePeRiskBindingImpl extends RootOnlyBinding {
    public ActivitySafePeRiskBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
