/*
 * Data binding class for a warning dialog layout that has no bindable variables. A static table
 * maps six view ids to slots 1 to 6. mapBindings fills a seven-entry array with the root in slot
 * 0, and the private constructor passes those views to WarningDialogBindingBase. A dirty-flag word
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without binding any value.
 */
package com.bratavio.mdrs;

import androidx.databinding.DataBindingComponent;
import com.bratavio.core.ViewIds5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WarningDialogBinding extends WarningDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These slot numbers must match the array indexes that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a new binding counts as pending.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds5.top_layout, 1);
        sViewsWithIds.put(ViewIds5.title_img, 2);
        sViewsWithIds.put(ViewIds5.header_text, 3);
        sViewsWithIds.put(ViewIds5.warning_text, 4);
        sViewsWithIds.put(ViewIds5.sub_text, 5);
        sViewsWithIds.put(ViewIds5.positiveButton, 6);
    }

    public WarningDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: slot 0 for the root plus the six ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole binding
            // step.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending; 1 is enough because hasPendingBindings
            // only compares against 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private WarningDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the order of the base
        // constructor's parameters, not the slot order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (AppCompatButton) bindings[6], (TextView) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has finished.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
