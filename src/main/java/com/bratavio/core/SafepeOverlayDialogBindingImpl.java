package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.safepe_overlay_dialog, which binds no views or variables. */
public class SafepeOverlayDialogBindingImpl extends RootOnlyBinding {
    public SafepeOverlayDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
