package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_show_dialog, which binds no views or variables. */
public class ActivityShowDialogBinding extends RootOnlyBinding {
    public ActivityShowDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
