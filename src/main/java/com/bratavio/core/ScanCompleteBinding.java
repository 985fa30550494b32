/*
 * Data binding for the scan-complete popup layout, mapping its views into the fields of
 * SecureSuccessPopupBinding. The public constructor has mapBindings fill a four-slot array from
 * the static ID table, and the private constructor casts the slots into the superclass fields. The
 * binding has no variables or observable fields, so a rebind only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ScanCompleteBinding extends SecureSuccessPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Each view ID maps to a slot; slot 0 is not listed and is cast to the root
        // ConstraintLayout.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(IdRes.title_img, 1);
        viewsWithIds.put(IdRes.header_text, 2);
        viewsWithIds.put(IdRes.scan_complete, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so executing only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private ScanCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the table order: slot 2 is the header text, 3 the
        // scan-complete text and 1 the title image.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ScanCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, the root plus the three IDs in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then calls requestRebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
