/*
 * Data-binding class for a layout whose root ConstraintLayout includes web_site_overlay_layout as
 * a nested binding. It has no variables of its own, so its binding work is clearing its dirty
 * flags and passing execution, invalidation and pending checks on to the included binding.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WebSiteOverlayBinding extends WebSiteOverlayBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, includes one layout, and that layout's binding lands at index 1 of the
        // mapped array.
        sIncludes.setIncludes(0,
                new String[]{"web_site_overlay_layout"},
                new int[]{1},
                new int[]{LayoutRes2.web_site_overlay_layout});
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty before the first executeBindings. invalidateAll
     * later sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public WebSiteOverlayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebSiteOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (PermissionDialogBinding2) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setContainedBinding(mIncludedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the included binding runs, so an invalidation made during
        // that run stays pending.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(mIncludedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        mIncludedBinding.invalidateAll();
        requestRebind();
    }
}
