package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_safe_pe_protected_apps: the protection switch, the protected payment apps and the button to add more. */
public final class SafePeProtectedAppsBinding implements ViewBinding {
    private final View root;
    public final SwitchCompat protectionSwitch;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final RecyclerView appList;
    public final Button appListButton;

    private SafePeProtectedAppsBinding(View root) {
        this.root = root;
        this.protectionSwitch = root.findViewById(R.id.protectionSwitch);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.emptyText = root.findViewById(R.id.emptyText);
        this.appList = root.findViewById(R.id.appList);
        this.appListButton = root.findViewById(R.id.appListButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SafePeProtectedAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_safe_pe_protected_apps, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SafePeProtectedAppsBinding(view);
    }
}
