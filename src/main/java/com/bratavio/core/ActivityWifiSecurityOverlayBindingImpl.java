package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_wifi_security_overlay, which binds no views or variables. */
public class ActivityWifiSecurityOverlayBindingImpl extends RootOnlyBinding {
    public ActivityWifiSecurityOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
