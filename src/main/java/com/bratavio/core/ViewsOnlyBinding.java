package com.bratavio.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common part of the base bindings whose layouts bind views but no variables and whose views
 * nothing reads through the base: setting a variable or a field change is never handled.
 */
public abstract class ViewsOnlyBinding extends ViewDataBinding {
    protected ViewsOnlyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
