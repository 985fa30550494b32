/*
 * Binds a welcome layout whose root is a ConstraintLayout. The static table maps the fragment
 * container and guideline view IDs to slots 1 and 2 of the bindings array; slot 0 holds the root.
 * The public constructor collects the three views with mapBindings and passes the guideline and
 * container to WelcomeBinding. No variables are bound, so the dirty flags only record whether a
 * rebind is pending.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class WelcomeFragmentBinding extends WelcomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds6.welcome_fragment, 1);
        sViewsWithIds.put(ViewIds6.guideline, 2);
    }

    public WelcomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of binding slots, matching indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WelcomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[2], (FragmentContainerView) bindings[1]);
        // Starts fully dirty; invalidateAll then sets the flags to 1 and schedules a rebind.
        this.mDirtyFlags = -1;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag ties this binding to the root.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            this.mDirtyFlags = 0;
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
            // Keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
