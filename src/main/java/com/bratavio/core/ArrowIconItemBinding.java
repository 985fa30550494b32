package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of restricted_app_list_youtube: the layout has no views that the code looks up or binds. */
public class ArrowIconItemBinding extends RootOnlyBinding {
    public ArrowIconItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
