package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of fragment_safe_browsing_info: the close button and the ad slot. */
public final class SafeBrowsingInfoBinding implements ViewBinding {
    private final View root;
    public final Button btnClose;
    public final FrameLayout vgAds;

    private SafeBrowsingInfoBinding(View root) {
        this.root = root;
        this.btnClose = root.findViewById(R.id.btnClose);
        this.vgAds = root.findViewById(IdResources.vgAds);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SafeBrowsingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_safe_browsing_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SafeBrowsingInfoBinding(view);
    }
}
