/*
 * Data binding for a notification list layout, mapping its views into the fields of
 * FragmentAllNotificationBinding. The public constructor has mapBindings fill a six-slot array
 * using the static ID table. The private constructor casts each slot into the superclass fields,
 * sets up the root and marks everything dirty. The binding declares no variables or observable
 * fields, so a rebind only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class NotificationListBinding extends FragmentAllNotificationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Each view ID maps to its slot in the bindings array; slot 0 is not in the table and is
        // cast to the root ConstraintLayout below.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(IdResources.llMainLayout, 1);
        viewsWithIds.put(IdResources.rvAllNotification, 2);
        viewsWithIds.put(IdResources.tvNoDataFound, 3);
        viewsWithIds.put(IdResources.vgAds, 4);
        viewsWithIds.put(IdResources.guideline, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so executing a binding only resets the
            // flag.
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

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the static table: 5 is the guideline, 1 the main layout, 2 the list,
        // 3 the empty-data text and 4 the ads container.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (LinearLayout) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, the root plus the five IDs in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requests a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }
}
