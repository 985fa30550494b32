/*
 * Data-binding class for a layout with a ConstraintLayout root, an ImageView and a TextView. It
 * has no variables, so executeBindings only clears the dirty flag. The private constructor hands
 * the mapped views to the superclass, then invalidateAll schedules the first bind.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding extends AppTourSublistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array: imageView to slot 1 and text to slot 2, with
     * slot 0 the root, which is why mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    
    private final ConstraintLayout mRoot;
    /**
     * Starts at -1 so a bind is reported pending before the first executeBindings; invalidateAll
     * sets 1 and executeBindings resets to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds6.imageView, 1);
        sViewsWithIds.put(ViewIds6.text, 2);
    }

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
