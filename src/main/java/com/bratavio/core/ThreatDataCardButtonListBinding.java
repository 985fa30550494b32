package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.threat_data_card_button_list, which binds no views or variables. */
public class ThreatDataCardButtonListBinding extends RootOnlyBinding {
    public ThreatDataCardButtonListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
