/*
 * Binds a layout made of a root constraint layout and three buttons, passing the buttons to its
 * superclass; it has no bound expressions. Its dirty flags only record whether a rebind is
 * pending: invalidation sets them and executeBindings clears them without touching any view.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationButtonsBinding extends ThreeButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three button view ids to slots 1 to 3 of the array built by mapBindings; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds9.button, 1);
        sViewsWithIds.put(ViewIds9.open_notification, 2);
        sViewsWithIds.put(ViewIds9.system_notification, 3);
    }

    public NotificationButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 slots are the root plus the three buttons.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to push, so a rebind only clears the flags, and
            // hasPendingBindings then returns false.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; 1 is the only bit this layout uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private NotificationButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatButton) objArr[1], (AppCompatButton) objArr[2], (AppCompatButton) objArr[3]);
        // -1 is replaced with 1 by invalidateAll, so one initial pass runs.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the tag used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
}
