/*
 * Binds the main activity layout. The constructor collects five views by slot, hands four of them
 * to the base class, binds the included toolbar, and then marks itself dirty. No expressions are
 * bound, so executeBindings only clears that dirty state.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class ActivityMainBinding extends ActivityMainBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 and 4 only. Slots 0, 1 and 2 are not listed here, so mapBindings
     * fills them without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private final HomeToolbarBinding toolbar;
    private long mDirtyFlags;

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base class out of index order: 4 is the bottom bar, 1 the drawer, 0 the
        // container and 3 the navigation view. The 0 before them is the count of observed fields.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[4], (DrawerLayout) bindings[1], (ConstraintLayout) bindings[0], (NavigationView) bindings[3]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.drawerLayout.setTag(null);
        Object temp = bindings[2];
        // Slot 2 can be empty, and then toolbar stays null.
        this.toolbar = temp != null ? HomeToolbarBinding.bind((View) temp) : null;
        setRootTag(root);
        // This runs after the constructor set mDirtyFlags to -1, so flags hold 1 and a rebind is
        // requested.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds6.nav_view, 3);
        sViewsWithIds.put(ViewIds6.bottom_nav, 4);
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
            // Any nonzero value counts as pending, so both -1 and 1 report true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

}
