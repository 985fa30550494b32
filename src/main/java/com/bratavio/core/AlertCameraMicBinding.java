/*
 * Binds the views of one layout: the public constructor has the data binding library place nine
 * views in an array, with the root at index 0 and indices 1 to 8 found through the id table. The
 * private constructor passes indices 1 to 8 to the superclass as typed fields. No variables are
 * bound, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AlertCameraMicBinding extends AntispywareInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a new binding reports pending work. invalidateAll narrows it
     * to bit 1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
        viewIds.put(ViewIds.alert_on_camera_and_microphone, 1);
        viewIds.put(ViewIds.imageView3, 2);
        viewIds.put(ViewIds.alert_on_camera_and_microphone_info, 3);
        viewIds.put(ViewIds.linearLayout2, 4);
        viewIds.put(ViewIds.proceed, 5);
        viewIds.put(ViewIds.upgradePremiumButton, 6);
        viewIds.put(ViewIds.lockedButton, 7);
        viewIds.put(ViewIds.guideline, 8);
        sViewsWithIds = viewIds;
    }

    public AlertCameraMicBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a nine-slot array, with each view id in sViewsWithIds landing at its
        // mapped index, for example proceed at 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private AlertCameraMicBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only marks everything clean.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
