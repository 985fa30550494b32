package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.safepe_recommended_app_list, which binds no views or variables. */
public class SafepeRecommendedAppListBindingImpl extends RootOnlyBinding {
    public SafepeRecommendedAppListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
