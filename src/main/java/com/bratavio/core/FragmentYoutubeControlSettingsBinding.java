package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_youtube_control_settings: the switch that blocks YouTube Shorts. */
public class FragmentYoutubeControlSettingsBinding extends ViewDataBinding {
    public final CompoundButton blockShortsSwitch;

    public FragmentYoutubeControlSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.blockShortsSwitch = root.findViewById(R.id.blockShortsSwitch);
        setRootTag(root);
    }

    /** Built directly on the inflated view, so it does not depend on which mapper is loaded. */
    public static FragmentYoutubeControlSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds9.fragment_youtube_control_settings, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return new FragmentYoutubeControlSettingsBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
