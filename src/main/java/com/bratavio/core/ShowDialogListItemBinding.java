package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.show_dialog_list_item, which binds no views or variables. */
public class ShowDialogListItemBinding extends RootOnlyBinding {
    public ShowDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
