/*
 * Data-binding implementation for a layout rooted at a ScrollView that holds a header card, a
 * device list, three buttons, a text view, a guideline and an inner container. The layout binds no
 * variables, so a rebind only clears the dirty flag. The public constructor has mapBindings
 * collect nine views into an array, slot 0 being the root and slots 1 to 8 the ids registered in
 * sViewsWithIds, and the private constructor passes those views to the superclass in its own
 * parameter order.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TransferOwnershipBinding extends TransferOwnershipFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, which has
        // no id entry.
        sViewsWithIds.put(com.bratavio.core.ViewIds6.transfer_ownership, 1);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.top_card, 2);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.deviceList, 3);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.transfer_ownership_btn, 4);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.textView8, 5);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.purchase_premium_license, 6);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.continue_free_version_btn, 7);
        sViewsWithIds.put(com.bratavio.core.ViewIds6.guideline, 8);
    }
    private final android.widget.ScrollView scrollView;
    /**
     * Starts at -1 so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public TransferOwnershipBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 from construction or 1 from invalidateAll, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty before requesting a rebind; executeBindings later resets the
            // flag to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private TransferOwnershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 7 is passed first, then slots 3, 8, 6, 5,
        // 2, 1 and 4, so changing the id table means updating these indexes too.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[7]
                , (RecyclerView) bindings[3]
                , (Guideline) bindings[8]
                , (AppCompatButton) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatButton) bindings[4]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root view before setRootTag links this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Forces the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }
}
