package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/** Binding of fragment_web_app_overlay: the home button and the button to the accessibility settings. */
public final class GeneratedBinding implements ViewBinding {
    private final View root;
    public final Button homeButton;
    public final Button settingsButton;

    private GeneratedBinding(View root) {
        this.root = root;
        this.homeButton = root.findViewById(R.id.homeButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static GeneratedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_web_app_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new GeneratedBinding(view);
    }
}
