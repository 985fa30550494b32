/*
 * Concrete binding for the FragmentViewDetailsBinding layout. The static table gives each named
 * child view a slot, and mapBindings fills an eight-slot array from the root view. The private
 * constructor then hands slots 1 to 7 to the superclass and keeps slot 0 as the root
 * ConstraintLayout. A single dirty flag tracks whether a rebind is pending, and because the layout
 * has no variables, executeBindings only clears that flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class InfoCardBinding extends FragmentViewDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public InfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 passed to mapBindings is the array size: slot 0 for the root plus the seven ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(ThreatListViewIds.image, 1);
        sViewsWithIds.put(ThreatListViewIds.title, 2);
        sViewsWithIds.put(ThreatListViewIds.subTitle, 3);
        sViewsWithIds.put(ThreatListViewIds.viewDetailsList, 4);
        sViewsWithIds.put(ThreatListViewIds.primaryAction, 5);
        sViewsWithIds.put(ThreatListViewIds.seconderyAction, 6);
        sViewsWithIds.put(ThreatListViewIds.guideline, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or from any invalidateAll call until executeBindings next
        // clears the flag.
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }

    }

    private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0, (Guideline) bindings[7], (ImageView) bindings[1], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (ExpandableListView) bindings[4]);
        // Starts at -1 so every bit reads as dirty until invalidateAll below narrows the flag to
        // 1.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set inside the lock, but the rebind request is made after the lock is
        // released.
        requestRebind();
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
