package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_intruder_setting: the address intruder photos go to, the button that
 * saves it and the back button.
 */
public final class FragmentIntruderSettingBinding implements ViewBinding {
    private final View rootView;
    public final EditText emailId;
    public final Button button;
    public final View backButton;

    private FragmentIntruderSettingBinding(View rootView) {
        this.rootView = rootView;
        this.emailId = rootView.findViewById(R.id.emailId);
        this.button = rootView.findViewById(R.id.button);
        this.backButton = rootView.findViewById(R.id.backButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentIntruderSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentIntruderSettingBinding(inflater.inflate(R.layout.fragment_intruder_setting, parent, attachToParent));
    }
}
