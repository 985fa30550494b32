package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The fragment_parental_control_create_account binding the mapper creates; views the layout lacks stay null. */
public class ParentalControlCreateAccountBindingImpl extends ParentalControlCreateAccountBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.emailIdEditText, 2);
        sViewsWithIds.put(R.id.passwordEditText, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.confirmPasswordEditText, 5);
        sViewsWithIds.put(R.id.errorText, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        sViewsWithIds.put(R.id.hintText, 8);
    }

    public ParentalControlCreateAccountBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private ParentalControlCreateAccountBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (AppCompatButton) b[1], null, (AppCompatEditText) b[2], (AppCompatEditText) b[3],
                null, null, null, (ConstraintLayout) b[4], null, (AppCompatEditText) b[5], (TextView) b[6],
                (AppCompatButton) b[7], null, null, (TextView) b[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        requestRebind();
    }
}
