/*
 * Data-binding class for the antispyware feature screen: a root ConstraintLayout plus five mapped
 * children, among them a switch, a text, a RecyclerView and a guideline. mapBindings finds the
 * views once and they are passed to FragmentAntispywareBinding. There are no binding variables, so
 * the dirty flag only records whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FeatureScreenBinding extends FragmentAntispywareBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final ConstraintLayout mboundView0;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 5 index the array that mapBindings returns and must match the casts in the
        // private constructor; for example featureRecyclerView in slot 3 becomes the RecyclerView.
        sViewsWithIds.put(ViewIds.enableAntispywareText, 1);
        sViewsWithIds.put(ViewIds.enable_AlertOnCameraAndMicrophone, 2);
        sViewsWithIds.put(ViewIds.featureRecyclerView, 3);
        sViewsWithIds.put(ViewIds.blurLayout, 4);
        sViewsWithIds.put(ViewIds.guideline, 5);
    }

    public FeatureScreenBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 6 slots: the root in slot 0 plus the five mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so running the bindings only marks them clean and
        // hasPendingBindings then returns false.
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

    private FeatureScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go in the base constructor's order (4, 2, 1, 3, 5), with blurLayout cast as a
        // ConstraintLayout.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[4], (SwitchCompat) objArr[2], (TextView) objArr[1], (RecyclerView) objArr[3], (Guideline) objArr[5]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Moves the flags from the initial -1 to 1 and asks for a rebind, which executeBindings
        // later clears to 0.
        invalidateAll();
    }
}
