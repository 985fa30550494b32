/*
 * Data-binding class for a layout with a search view, an empty-state text, a recycler view, a
 * restore-default button inside a linear layout and a guideline, all under a ConstraintLayout
 * root. The static table gives each view ID a slot in the array that mapBindings fills, and the
 * private constructor hands those slots to the superclass. No variables or observable fields are
 * bound, so the dirty flags only track whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BlockedAppsBinding extends BlockedAppCategoriesBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers here must match the indices read in the private constructor; slot 0 is the
     * root, which is why mapBindings is asked for 7 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(ResourceIds5.blockedAppSearch, 1);
        sViewsWithIds.put(ResourceIds5.noDataFound, 2);
        sViewsWithIds.put(ResourceIds5.allowedAppRecyclerview, 3);
        sViewsWithIds.put(ResourceIds5.restoreDefaultButtonLayout, 4);
        sViewsWithIds.put(ResourceIds5.restoreDefaultButton, 5);
        sViewsWithIds.put(ResourceIds5.guideline, 6);
    }

    public BlockedAppsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private BlockedAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SearchView) bindings[1]
            , (Guideline) bindings[6]
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[4]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
