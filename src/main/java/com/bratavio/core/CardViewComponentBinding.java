package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.card_view_component, whose views and variables nothing binds. */
public class CardViewComponentBinding extends RootOnlyBinding {
    public CardViewComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
