package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_threats_report, which binds no views or variables. */
public class ActivityThreatsReportBinding extends RootOnlyBinding {
    public ActivityThreatsReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
