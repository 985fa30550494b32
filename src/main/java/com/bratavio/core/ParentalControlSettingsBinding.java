package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_parental_control_settings: the browser choice, the browser list and the Play Store block. */
public final class ParentalControlSettingsBinding implements ViewBinding {
    private final View root;
    public final RecyclerView browserList;
    public final CompoundButton qhBrowserToggle;
    public final CompoundButton secureBrowserToggle;
    public final CompoundButton playStoreBlockToggle;

    private ParentalControlSettingsBinding(View root) {
        this.root = root;
        this.browserList = root.findViewById(R.id.browserList);
        this.qhBrowserToggle = root.findViewById(R.id.qhBrowserToggle);
        this.secureBrowserToggle = root.findViewById(R.id.secureBrowserToggle);
        this.playStoreBlockToggle = root.findViewById(R.id.playStoreBlockToggle);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ParentalControlSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_parental_control_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ParentalControlSettingsBinding(view);
    }
}
