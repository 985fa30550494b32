/*
 * Data binding for a layout whose root is a ConstraintLayout with three child views: an image and
 * two text views. It declares no variables and observes no fields, so a bind has nothing to apply.
 * Its only state is dirtyFlags, which the constructor, invalidateAll and executeBindings set under
 * the object's lock.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BatteryRangeBinding extends RangeRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long dirtyFlags;

    public BatteryRangeBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a four-slot array. Slot 0 is the root, and slots 1 to 3 are the child
        // views found through the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    // Maps the child view ids to their binding indexes.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.rangeImage, 1);
        sparseIntArray.put(ViewIds.rangeText, 2);
        sparseIntArray.put(ViewIds.range, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound values, a rebind only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    private BatteryRangeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Array slots 3, 1 and 2 hold the views mapped to range, rangeImage and rangeText, and
        // they are cast to the view types the superclass constructor takes.
        super(bindingComponent, view, 0, (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        // All bits are set here so the binding counts as pending before the call to
        // invalidateAll.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // This replaces the -1 set above with 1 and asks for a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty.
        return false;
    }
}
