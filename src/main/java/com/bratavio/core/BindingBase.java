package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for app_lock_on_app_install_activity, the transparent host of the new-app lock offer.
 * ConstraintDataBinding is the concrete binding.
 */
public abstract class BindingBase extends ViewDataBinding {
    protected BindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public static BindingBase inflate(LayoutInflater inflater) {
        return (BindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.app_lock_on_app_install_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
