/*
 * Concrete data-binding class for the notification activity layout. It wires a fragment container,
 * a guideline and a toolbar from the slots that ViewDataBinding.mapBindings fills using the static
 * id table. With no layout variables, the binding tracks only one dirty flag. invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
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

public class NotificationFragmentBinding extends ActivityNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root ConstraintLayout; the three ids below occupy slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(IdResources.notificationFragment, 1);
        viewIds.put(IdResources.guideline, 2);
        viewIds.put(IdResources.toolbar, 3);
    }

    public NotificationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 plus the three ids mapped in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 2 is the guideline, 1 the fragment
        // container and 3 the toolbar, matching the ids registered above.
        super(bindingComponent, root, 0, (Guideline) bindings[2], (FragmentContainerView) bindings[1], (Toolbar) bindings[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        this.rootLayout = rootView;
        rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
