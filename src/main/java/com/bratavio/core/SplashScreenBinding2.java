/*
 * Data-binding implementation for a splash layout with an animation view and a title text. It has
 * no bound variables, so binding only tracks a dirty flag. mapBindings finds the root and the two
 * views with ids. The private constructor hands these to the superclass and tags the root, and
 * invalidateAll then requests a rebind.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class SplashScreenBinding2 extends SplashScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 are the objArr positions read in the private constructor; index 0 holds
        // the root.
        sViewsWithIds.put(ViewIds6.splashAnimation, 1);
        sViewsWithIds.put(ViewIds6.tvQhTitle, 2);
    }

    public SplashScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 3 is the number of bound views: the root plus the two views with ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only clears the flags, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting flag 1 marks the binding dirty until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SplashScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (LottieAnimationView) objArr[1], (TextView) objArr[2]);
        // -1 sets every bit until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
