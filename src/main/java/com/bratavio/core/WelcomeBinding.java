package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** Binding for the activity_welcome layout: the host of the welcome fragment. */
public abstract class WelcomeBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final FragmentContainerView welcomeFragment;

    protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, FragmentContainerView welcomeFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.welcomeFragment = welcomeFragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, LayoutIds.activity_welcome, null, false, component);
    }
}
