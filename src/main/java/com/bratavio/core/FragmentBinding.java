/*
 * Data binding for a layout whose ConstraintLayout root holds a fragment container, a guideline, a
 * toolbar and two image views. mapBindings fills a six-slot array, which the constructor hands to
 * ScreenTimeActivityBinding. With no bound variables, the dirty flag only records whether a rebind
 * is pending.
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

public class FragmentBinding extends ScreenTimeActivityBinding {

    private final ConstraintLayout rootView;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, which needs no
        // entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds11.intruderFragment, 1);
        viewsWithIds.put(ViewIds11.guideline, 2);
        viewsWithIds.put(ViewIds11.toolbar, 3);
        viewsWithIds.put(ViewIds11.screenTimeToolbarInfo, 4);
        viewsWithIds.put(ViewIds11.intruderToolbarSetting, 5);
    }

    public FragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: guideline is slot 2, the container slot 1, the
        // images slots 5 and 4, and the toolbar slot 3.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (FragmentContainerView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so dirtyFlags goes from -1 to 1 here and a
        // rebind is requested.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole update.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = -1;
}
