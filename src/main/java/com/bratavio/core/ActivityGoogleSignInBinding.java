package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_google_sign_in, which binds no views or variables. */
public class ActivityGoogleSignInBinding extends RootOnlyBinding {
    public ActivityGoogleSignInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
