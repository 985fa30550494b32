/*
 * Data binding for the permissions layout, with no variables to bind. A static table maps 13 view
 * IDs to slots 1 to 13. The public constructor lets ViewDataBinding.mapBindings fill a 14-slot
 * array, with the root in slot 0, and the private constructor casts each slot to the type its
 * superclass expects. dirtyFlags is the only binding state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class PermissionBinding extends PermissionsActivityBinding  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here must match the indices the private constructor reads, and must stay below
     * the 14 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so bindings count as pending before the first run.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(IdRes3.title, 1);
        viewIdMap.put(IdRes3.subTitle, 2);
        viewIdMap.put(IdRes3.imageView, 3);
        viewIdMap.put(IdRes3.allow_qh_permissions, 4);
        viewIdMap.put(IdRes3.view, 5);
        viewIdMap.put(IdRes3.expandable_list_view, 6);
        viewIdMap.put(IdRes3.constraint, 7);
        viewIdMap.put(IdRes3.grant_all, 8);
        viewIdMap.put(IdRes3.guideline, 9);
        viewIdMap.put(IdRes3.toolbar, 10);
        viewIdMap.put(IdRes3.llToolBar, 11);
        viewIdMap.put(IdRes3.toolbarLogo, 12);
        viewIdMap.put(IdRes3.appName, 13);
    }

    public PermissionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, viewIdMap));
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
            // True from construction or invalidateAll until executeBindings runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock first, then a rebind is requested outside it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PermissionBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 4 is the first argument and slot 0 the root; reordering these casts would hand the
        // wrong view to the superclass.
        super(bindingComponent, view, 0, (TextView) views[4], (TextView) views[13], (ConstraintLayout) views[7], (ExpandableListView) views[6], (AppCompatButton) views[8], (Guideline) views[9], (ImageView) views[3], (LinearLayout) views[11], (TextView) views[2], (TextView) views[1], (Toolbar) views[10], (ImageView) views[12], (View) views[5]);
        rootLayout = (ConstraintLayout) views[0];
        // Clears the root's tag before setRootTag tags the given view.
        rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
