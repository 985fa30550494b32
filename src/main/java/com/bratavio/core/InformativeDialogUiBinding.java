package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.informative_dialog_ui, which binds no views or variables. */
public class InformativeDialogUiBinding extends RootOnlyBinding {
    public InformativeDialogUiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
