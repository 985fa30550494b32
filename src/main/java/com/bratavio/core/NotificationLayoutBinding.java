/*
 * A data-binding class for a ConstraintLayout root holding three AppCompatButtons, with no bound
 * variables. The constructor maps four views by id into a bindings array and hands the buttons to
 * ActionButtonsBinding. A long of dirty flags, guarded by the instance lock, records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class NotificationLayoutBinding extends ActionButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three button view ids to binding slots 1 to 3, while slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 in the constructor, is set to 1 by invalidateAll and reset to 0 by
     * executeBindings, so any nonzero value means a pending rebind.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    // No bound variables; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Set before requestRebind so that hasPendingBindings reports true until the rebind
            // runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(ViewIds9.button, 1);
        sViewsWithIds.put(ViewIds9.open_notification, 2);
        sViewsWithIds.put(ViewIds9.system_notification, 3);
    }

    public NotificationLayoutBinding(DataBindingComponent hc, View view) {
        // The 4 is the bindings array size: the root plus three ids.
        this(hc, view, ViewDataBinding.mapBindings(hc, view, 4, sIncludes, sViewsWithIds));
    }

    private NotificationLayoutBinding(DataBindingComponent hc, View view, Object[] bindings) {
        // Slots 1, 2 and 3 reach the base in the order the static block registered them.
        super(hc, view, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag tags the view with this binding.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
