package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.overlay_dialog, which binds no views or variables. */
public class OverlayDialogBinding extends RootOnlyBinding {
    public OverlayDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
