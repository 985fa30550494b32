/*
 * Data-binding implementation for a layout made of a root ConstraintLayout, a fragment container,
 * a toolbar and a guideline. mapBindings fills a four-slot array: slot 0 holds the root and slots
 * 1 to 3 come from sViewsWithIds. The private constructor casts each slot to its view type. There
 * are no variables to bind, so the dirty flag only records that a rebind was requested.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ToolbarFragmentBinding extends AbstractToolbarFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3; with slot 0 for the root, the count passed to mapBindings is
     * 4.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing only clears the flag, so
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 3, 2 so the container, guideline and toolbar reach the superclass in
        // its parameter order.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (Guideline) bindings[3], (Toolbar) bindings[2]);
        // Starts with every bit set; invalidateAll below then replaces this with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag tags the root view with this binding, replacing the tag cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds6.aboutFragment, 1);
        sViewsWithIds.put(ViewIds6.toolbar, 2);
        sViewsWithIds.put(ViewIds6.guideline, 3);
    }
}
