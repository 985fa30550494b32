package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of restricted_app_allow_list_youtube: the layout has no views that the code looks up or binds. */
public class RestrictedAppAllowListYoutubeBinding extends RootOnlyBinding {
    public RestrictedAppAllowListYoutubeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
