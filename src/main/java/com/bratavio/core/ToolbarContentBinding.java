package com.bratavio.core;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the content included in the home toolbar (the view with id "include").
 */
public final class ToolbarContentBinding implements ViewBinding {
    private final View rootView;

    private ToolbarContentBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarContentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarContentBinding(rootView);
    }
}
