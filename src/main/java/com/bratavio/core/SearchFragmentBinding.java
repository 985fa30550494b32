/*
 * Data-binding class for a search screen: a root ConstraintLayout with seven mapped children,
 * including a SearchView, a TabLayout and a ViewPager2. The private constructor receives the views
 * that mapBindings found and hands them to SearchScreenBindingBase. There are no binding
 * variables, so the dirty flag only tracks whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class SearchFragmentBinding extends SearchScreenBindingBase {

    private final ConstraintLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Each id maps to the array slot that mapBindings fills. These slot numbers must agree
        // with the casts in the private constructor, and slot 0 is kept for the root.
        sViewsWithIds.put(LayoutIdentifiers.llSearch, 1);
        sViewsWithIds.put(LayoutIdentifiers.searchApp, 2);
        sViewsWithIds.put(LayoutIdentifiers.emptyView, 3);
        sViewsWithIds.put(LayoutIdentifiers.rlLayout, 4);
        sViewsWithIds.put(LayoutIdentifiers.sliding_tabs, 5);
        sViewsWithIds.put(LayoutIdentifiers.viewPager2, 6);
        sViewsWithIds.put(LayoutIdentifiers.guideline, 7);
    }

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 8 slots, the root plus seven ids, and the null argument means there are no
        // included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, so the slots go 3, 7, 1, 4, 2, 5, 6, and
        // emptyView is cast only to a plain View.
        super(bindingComponent, view, 0, (View) objArr[3], (Guideline) objArr[7], (LinearLayout) objArr[1], (RelativeLayout) objArr[4], (SearchView) objArr[2], (TabLayout) objArr[5], (ViewPager2) objArr[6]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Moves the flags from the initial -1 to 1 and requests a rebind, so hasPendingBindings
        // stays true until executeBindings sets the flags to 0.
        invalidateAll();
    }
}
