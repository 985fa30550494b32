/*
 * Binds the anti-theft feature layout: a static table puts ten child views with ids at slots 1 to
 * 10 of an eleven-slot array, slot 0 holds the root ScrollView, and the constructor hands those
 * views to the superclass. The layout declares no variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public class AntiTheftFeatureBindingImpl extends FragmentAntiTheftBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is left for the root view, and each index must match the cast in the private
        // constructor; for example, slot 2 is cast to SwitchCompat.
        sViewsWithIds.put(ViewIds2.enableAntiTheftText, 1);
        sViewsWithIds.put(ViewIds2.enableAntiTheftSwitch, 2);
        sViewsWithIds.put(ViewIds2.antiTheftFeatureData, 3);
        sViewsWithIds.put(ViewIds2.subText, 4);
        sViewsWithIds.put(ViewIds2.horizontalView, 5);
        sViewsWithIds.put(ViewIds2.antiTheftFeatureDataList, 6);
        sViewsWithIds.put(ViewIds2.featureList, 7);
        sViewsWithIds.put(ViewIds2.disableView, 8);
        sViewsWithIds.put(ViewIds2.guideline, 9);
        sViewsWithIds.put(ViewIds2.vgAds, 10);
    }
    // views
    private final ScrollView mboundView0;

    public AntiTheftFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest index in sViewsWithIds, so slots 0 through 10 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AntiTheftFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so running the bindings just resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
