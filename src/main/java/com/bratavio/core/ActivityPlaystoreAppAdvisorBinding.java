package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.activity_playstore_app_advisor, which binds no views or variables. */
public class ActivityPlaystoreAppAdvisorBinding extends RootOnlyBinding {
    public ActivityPlaystoreAppAdvisorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
