package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of R.layout.risk_dialog: the safe-payment risk dialog. Its views are found by their
 * binding tags (binding_1 to binding_14); the layout binds no variables.
 */
public class RiskDialogBindingImpl extends RiskDialogBinding {
    private long dirtyFlags = -1L;

    public RiskDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private RiskDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (ConstraintLayout) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (View) bindings[14]);
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
