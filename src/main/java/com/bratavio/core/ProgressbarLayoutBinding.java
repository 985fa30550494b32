package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.progressbar_layout, which binds no views or variables. */
public class ProgressbarLayoutBinding extends RootOnlyBinding {
    public ProgressbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
