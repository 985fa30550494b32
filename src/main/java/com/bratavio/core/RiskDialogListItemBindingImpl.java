package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.risk_dialog_list_item, which binds no views or variables. */
public class RiskDialogListItemBindingImpl extends RootOnlyBinding {
    public RiskDialogListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
