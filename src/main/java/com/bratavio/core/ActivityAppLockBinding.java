package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Binding of activity_app_lock: the toolbar and the host of the app lock navigation graph, which
 * the screen looks up by id; the layout binds no variables.
 */
public final class ActivityAppLockBinding extends RootOnlyBinding {
    public ActivityAppLockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ActivityAppLockBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, AppLockLayouts.activity_app_lock, null, false);
    }
}
