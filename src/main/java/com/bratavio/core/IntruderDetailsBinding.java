/*
 * Binds an inflated layout of a root ConstraintLayout, ten child views, images and text fields to
 * a generated base binding. The public constructor maps the view tree into an 11-slot array, and
 * the private one passes those slots to the base class. The dirty-flag methods track pending
 * rebinds. No variables are bound, so executeBindings only clears the flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class IntruderDetailsBinding extends BaseIntruderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is kept for the root layout, so the ids take slots 1 to 10, and mapBindings is
        // asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.constraintLayout2, 1);
        sViewsWithIds.put(ResourceIds3.imageView3, 2);
        sViewsWithIds.put(ResourceIds3.intruderDate, 3);
        sViewsWithIds.put(ResourceIds3.bar, 4);
        sViewsWithIds.put(ResourceIds3.bar1, 5);
        sViewsWithIds.put(ResourceIds3.imageView4, 6);
        sViewsWithIds.put(ResourceIds3.intruderTime, 7);
        sViewsWithIds.put(ResourceIds3.imageView5, 8);
        sViewsWithIds.put(ResourceIds3.intruderAddress, 9);
        sViewsWithIds.put(ResourceIds3.image, 10);
    }

    public IntruderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All dirty bits are cleared under the lock; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, whether -1 or 1, counts as a pending rebind.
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
        // The flag is set before requestRebind, so the scheduled pass sees pending work.
        requestRebind();
    }

    private IntruderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor's parameters, and each index comes
        // from sViewsWithIds; for example, bindings[4] is the view with id bar and bindings[10] is
        // the image.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

}
