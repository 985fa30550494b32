/*
 * Binding for a layout whose root is a ConstraintLayout and which has no bound variables.
 * dirtyFlags records whether a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. Every read and write of dirtyFlags holds this instance's lock.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintDataBinding extends BindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout layoutRoot;

    private ConstraintDataBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Starts at -1, with all bits set, and invalidateAll at the end of the constructor
        // replaces it with 1.
        this.dirtyFlags = -1L;
        // mapBindings was asked for one view slot, and index 0 holds the root ConstraintLayout.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ConstraintDataBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing bindings only marks nothing as pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released, with the flag already set, so hasPendingBindings
        // reports true until executeBindings runs.
        this.requestRebind();
    }
}
