/*
 * Concrete data binding for a layout that declares no variables. The public constructor maps the
 * root's views into a five-slot array using the static id table. The private constructor then
 * hands slots 1 to 4 to SafePeActivityBinding and keeps slot 0 as the root ConstraintLayout. A
 * single dirty-flag long tracks whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it without binding anything, and hasPendingBindings reports it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class SafePeFragmentBinding extends SafePeActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings is true before the first executeBindings; any nonzero
     * value counts as dirty.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds9.safePeFragment, 1);
        sViewsWithIds.put(ViewIds9.guideline, 2);
        sViewsWithIds.put(ViewIds9.toolbar, 3);
        sViewsWithIds.put(ViewIds9.safePeToolbarInfo, 4);
    }

    public SafePeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SafePeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (Guideline) objArr[2], (FragmentContainerView) objArr[1], (ImageView) objArr[4], (Toolbar) objArr[3]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
