package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.custom_dialog_time_picker, which binds no views or variables. */
public class CustomDialogTimePickerBinding extends RootOnlyBinding {
    public CustomDialogTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
