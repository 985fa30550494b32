package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_safe_browsing_detail: the alert switch, the threat category list and the ad slot. */
public final class SafeBrowsingDetailBinding implements ViewBinding {
    private final View root;
    public final SwitchCompat enableSwitch;
    public final RecyclerView urlList;
    public final FrameLayout nativeAds;

    private SafeBrowsingDetailBinding(View root) {
        this.root = root;
        this.enableSwitch = root.findViewById(IdResources.enableSwitch);
        this.urlList = root.findViewById(IdResources.urlList);
        this.nativeAds = root.findViewById(R.id.nativeAds);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SafeBrowsingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.fragment_safe_browsing_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SafeBrowsingDetailBinding(view);
    }
}
