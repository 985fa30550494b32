package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.wifi_security_popup_dialog, which binds no views or variables. */
public class WifiSecurityPopupDialogBinding extends RootOnlyBinding {
    public WifiSecurityPopupDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
