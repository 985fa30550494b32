/*
 * Data-binding class for a progress layout: a root ConstraintLayout holding a Lottie animation
 * view and a text view. It binds no variables, so its dirty flag only records whether a rebind is
 * pending. The public constructor maps the root's views into an array, and the private one casts
 * the array's slots into the base class fields. invalidateAll sets the flag and requests a rebind,
 * and executeBindings clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class ProgressLayoutBinding2 extends ProgressLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout. These ids fill slots 1 and 2 of the three-slot array that
        // mapBindings builds in the constructor.
        sViewsWithIds.put(IdRes.progressBar, 1);
        sViewsWithIds.put(IdRes.progress_text, 2);
    }

    private final ConstraintLayout rootLayout;
    // bit flags
    private long dirtyFlags = -1L;

    public ProgressLayoutBinding2(DataBindingComponent base, View root) {
        this(base, root, ViewDataBinding.mapBindings(base, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ProgressLayoutBinding2(DataBindingComponent base, View root, Object[] bindings) {
        super(base, root, 0
                , (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
