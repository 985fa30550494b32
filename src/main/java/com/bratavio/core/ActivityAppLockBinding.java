package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_app_lock: the toolbar and the host of the app lock navigation graph.
 */
public final class ActivityAppLockBinding implements ViewBinding {
    private final View rootView;

    private ActivityAppLockBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityAppLockBinding inflate(LayoutInflater inflater) {
        return new ActivityAppLockBinding(inflater.inflate(R.layout.activity_app_lock, null, false));
    }
}
