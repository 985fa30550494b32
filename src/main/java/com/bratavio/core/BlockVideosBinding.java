/*
 * Data binding for a layout whose ConstraintLayout root holds a RelativeLayout, a RecyclerView, a
 * TextView and a Guideline. It binds no variables, so its only state is the dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BlockVideosBinding extends FragmentBlockSearchHistoryVideoTabBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the array
        // needs five entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(LayoutIdentifiers.rlMainLayout, 1);
        sViewsWithIds.put(LayoutIdentifiers.blockVideosRecyclerView, 2);
        sViewsWithIds.put(LayoutIdentifiers.tvNoDataFound, 3);
        sViewsWithIds.put(LayoutIdentifiers.guideline, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so a rebind only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public BlockVideosBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private BlockVideosBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in the order RecyclerView, Guideline, RelativeLayout,
        // TextView, which is slots 2, 4, 1, 3 rather than slot order.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (Guideline) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        // invalidateAll replaces this all-ones value at once, leaving 1 and requesting the first
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
