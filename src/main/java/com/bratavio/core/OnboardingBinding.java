/*
 * Concrete binding for an app tour screen whose layout has no binding expressions. mapBindings
 * collects six views into an array by the id table below. Slots 1 to 5 go to the
 * ActivityAppTourBinding superclass and slot 0 becomes the root ConstraintLayout. executeBindings
 * only clears the dirty flag, and invalidateAll sets it and schedules a rebind.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class OnboardingBinding extends ActivityAppTourBinding {

    
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Array indexes start at 1 because mapBindings puts the root view at index 0. That gives
        // the array size 6 used in the constructor: root plus these five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.viewPager, 1);
        sViewsWithIds.put(ViewIds.SiderDots, 2);
        sViewsWithIds.put(ViewIds.tabLayout, 3);
        sViewsWithIds.put(ViewIds.nextButton, 4);
        sViewsWithIds.put(ViewIds.skipButton, 5);
    }
    
    /**
     * Starts nonzero (-1) so hasPendingBindings reports true before the first bind; any nonzero
     * value means dirty.
     */
    private long pendingFlags = -1L;
    
    private final ConstraintLayout rootLayout;
    
    public OnboardingBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View root) {
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view once mapping is done.
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        // Writes to pendingFlags are made under this binding's lock, as are reads in
        // hasPendingBindings and writes in invalidateAll, since a rebind can be requested from
        // another thread.
        synchronized(this) {
                pendingFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
