package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for the activity_wifi_security layout (WifiSecurityBinding is its implementation):
 * guideline, toolbar, toolbar info icon and the navigation host.
 */
public abstract class GeneratedBinding2 extends ViewDataBinding {
    public final Guideline guideline;
    public final Toolbar toolbar;
    public final ImageView toolbarInfo;
    public final FragmentContainerView wifiSecurityFragment;

    protected GeneratedBinding2(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
                                Toolbar toolbar, ImageView toolbarInfo, FragmentContainerView wifiSecurityFragment) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.toolbar = toolbar;
        this.toolbarInfo = toolbarInfo;
        this.wifiSecurityFragment = wifiSecurityFragment;
    }

    @Deprecated
    public static GeneratedBinding2 inflate(LayoutInflater inflater, Object component) {
        return (GeneratedBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds8.activity_wifi_security, null, false, component);
    }

    public static GeneratedBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
