package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.fragment_safe_pe_protected_apps, which binds no views or variables. */
public class FragmentSafePeProtectedAppsBindingImpl extends RootOnlyBinding {
    public FragmentSafePeProtectedAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
