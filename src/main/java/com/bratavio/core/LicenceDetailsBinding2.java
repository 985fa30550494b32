/*
 * Concrete binding for the licence details layout, which declares no variables. The public
 * constructor has mapBindings fill a four-slot array through viewIdMap, passes slots 1 to 3 to the
 * superclass and keeps slot 0 as the root. dirtyFlags records whether a rebind is pending: it
 * starts at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to
 * 0 because there is nothing to bind.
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

public class LicenceDetailsBinding2 extends LicenceDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 3; slot 0 is not in this map and holds the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds6.licenceDetailsFragment, 1);
        viewIdMap.put(ViewIds6.toolbar, 2);
        viewIdMap.put(ViewIds6.guideline, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public LicenceDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        // A size of 4 covers the root in slot 0 plus the three mapped views; the private
        // constructor reads up to index 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, viewIdMap));
    }

    private LicenceDetailsBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are cast in the superclass's argument order: guideline from slot 3, fragment
        // container from slot 1 and toolbar from slot 2.
        super(bindingComponent, view, 0, (Guideline) objArr[3], (FragmentContainerView) objArr[1], (Toolbar) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the root's tag once mapping is done; setRootTag then tags the view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
