package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The fragment_parental_control_info binding the mapper creates. */
public class FragmentParentalControlInfoBindingImpl extends FragmentParentalControlInfoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.infoIcon, 2);
        sViewsWithIds.put(R.id.enableButton, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.bodyText, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
    }

    public FragmentParentalControlInfoBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentParentalControlInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Guideline) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0],
                (AppCompatButton) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[5], (TextView) bindings[6],
                (AppCompatButton) bindings[7]);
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
