/*
 * Binds the native ad layout: a ConstraintLayout root, a TextView and a FrameLayout, found once by
 * ViewDataBinding.mapBindings. The layout has no variables or observed fields, so a binding pass
 * only clears the dirty flags. The public constructor maps the views and hands the resulting array
 * to the private one. The private constructor stores the views and marks everything for a first
 * bind.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class NativeAdsBinding3 extends NativeAdLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array: feature_name goes to 1 and nativeAds to
     * 2, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit counts as dirty until the first executeBindings. invalidateAll
     * sets it to 2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public NativeAdsBinding3(DataBindingComponent bindingComponent, View root) {
        // The count 3 matches the three slots that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.feature_name, 1);
        sparseIntArray.put(R.id.nativeAds, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private NativeAdsBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (FrameLayout) bindings[2]);
        // Clears the tag on the root view, and setRootTag then stores this binding on the view.
        super.adContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
