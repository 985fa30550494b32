/*
 * Binds a layout made of a root ConstraintLayout and one AppCompatButton, with no bindable
 * variables or observed fields. The public constructor asks mapBindings for a two-slot view array,
 * and the private one casts slot 0 to the root and slot 1 to the button. dirtyFlags only records
 * whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ButtonBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIntArray;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings clears it
     * to 0.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    static {
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        sparseIntArray = sparseIntArray2;
        // Places the view with id ThreatListViewIds.btn at index 1 of the mapped array; index 0
        // holds the root, which is why the private constructor reads those two slots.
        sparseIntArray2.put(ThreatListViewIds.btn, 1);
    }

    public ButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, sparseIntArray));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so a bind only clears the dirty state.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatButton) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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
}
