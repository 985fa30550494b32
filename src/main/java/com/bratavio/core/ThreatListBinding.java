/*
 * Data binding for the threat-list layout, with no variables. A static table maps seven view IDs
 * to slots 1 to 7. mapBindings fills an eight-slot array, with the root in slot 0, and the private
 * constructor casts each slot for the superclass. dirtyFlags alone tracks pending work:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ThreatListBinding extends ThreatFragmentBinding  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots must match the indices the private constructor reads, and stay below the 8 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero from the start, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(ThreatListViewIds.numberOfThreat, 1);
        viewIdMap.put(ThreatListViewIds.selectAll, 2);
        viewIdMap.put(ThreatListViewIds.threatRecyclerView, 3);
        viewIdMap.put(ThreatListViewIds.threatListButton, 4);
        viewIdMap.put(ThreatListViewIds.noThreatFoundImg, 5);
        viewIdMap.put(ThreatListViewIds.noThreatFoundText, 6);
        viewIdMap.put(ThreatListViewIds.guideline, 7);
    }

    public ThreatListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidateAll until executeBindings resets the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Updated under the lock, then a rebind is requested outside it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ThreatListBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Argument order follows the superclass constructor, not the slot order: slot 7 goes first
        // and slot 3 last.
        super(bindingComponent, view, 0, (Guideline) views[7], (ImageView) views[5], (TextView) views[6], (TextView) views[1], (AppCompatButton) views[2], (AppCompatButton) views[4], (RecyclerView) views[3]);
        rootLayout = (ConstraintLayout) views[0];
        // Clears the root's tag before setRootTag tags the given view.
        rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
