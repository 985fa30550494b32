package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of fragment_web_site_overlay: the blocked item's icon, name and message, the home and info buttons. */
public final class FragmentWebSiteOverlayBinding implements ViewBinding {
    private final View root;
    public final ImageView appIcon;
    public final TextView appNameText;
    public final TextView messageText;
    public final Button homeButton;
    public final Button infoButton;

    private FragmentWebSiteOverlayBinding(View root) {
        this.root = root;
        this.appIcon = root.findViewById(R.id.appIcon);
        this.appNameText = root.findViewById(R.id.appNameText);
        this.messageText = root.findViewById(R.id.messageText);
        this.homeButton = root.findViewById(R.id.homeButton);
        this.infoButton = root.findViewById(R.id.infoButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentWebSiteOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_web_site_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentWebSiteOverlayBinding(view);
    }
}
