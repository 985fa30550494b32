package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.safepe_recommended_apps_dialog, which binds no views or variables. */
public class SafepeRecommendedAppsDialogBindingImpl extends RootOnlyBinding {
    public SafepeRecommendedAppsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
