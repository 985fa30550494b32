package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_anti_theft_setting: the emergency-contact buttons, the block on
 * airplane mode switch, the console access text, the log entry, the contact button and the ad slot.
 */
public final class AntiTheftSettingBinding implements ViewBinding {
    private final View rootView;
    public final View emergencyContactButton;
    public final View emergencyContactFromButton;
    public final CompoundButton toggleSwitch;
    public final TextView accessText;
    public final View logContainer;
    public final View contactButton;
    public final ViewGroup nativeAds;

    private AntiTheftSettingBinding(View rootView) {
        this.rootView = rootView;
        this.emergencyContactButton = rootView.findViewById(R.id.emergencyContactButton);
        this.emergencyContactFromButton = rootView.findViewById(R.id.emergencyContactFromButton);
        this.toggleSwitch = rootView.findViewById(R.id.toggleSwitch);
        this.accessText = rootView.findViewById(R.id.accessText);
        this.logContainer = rootView.findViewById(R.id.logContainer);
        this.contactButton = rootView.findViewById(R.id.contactButton);
        this.nativeAds = rootView.findViewById(R.id.nativeAds);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AntiTheftSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AntiTheftSettingBinding(inflater.inflate(R.layout.fragment_anti_theft_setting, parent, attachToParent));
    }
}
