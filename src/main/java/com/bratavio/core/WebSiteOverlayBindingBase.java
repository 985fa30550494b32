package com.bratavio.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding with the included web_site_overlay_layout dialog as its only view. */
public abstract class WebSiteOverlayBindingBase extends ViewDataBinding {
    public final PermissionDialogBinding2 mIncludedBinding;

    protected WebSiteOverlayBindingBase(Object bindingComponent, View root, int localFieldCount, PermissionDialogBinding2 includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.mIncludedBinding = includedBinding;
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
