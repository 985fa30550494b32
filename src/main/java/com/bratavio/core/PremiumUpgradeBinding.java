/*
 * Binds a layout that has no bound variables: the static map gives eight view ids their slots in
 * the array that mapBindings fills, slot 0 being the root, and the private constructor hands those
 * views to the superclass. Because there are no expressions, executeBindings only clears the dirty
 * flags, which invalidateAll sets before asking for a rebind.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class PremiumUpgradeBinding extends IntruderInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIdMap;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        // Slot numbers here must match the indexes the private constructor casts; for example,
        // slot 8 is read as the Guideline.
        sparseIntArray.put(ResourceIds3.title, 1);
        sViewIdMap.put(ResourceIds3.imageView, 2);
        sViewIdMap.put(ResourceIds3.subText1, 3);
        sViewIdMap.put(ResourceIds3.linearLayout2, 4);
        sViewIdMap.put(ResourceIds3.proceed, 5);
        sViewIdMap.put(ResourceIds3.upgradePremiumButton, 6);
        sViewIdMap.put(ResourceIds3.lockedButton, 7);
        sViewIdMap.put(ResourceIds3.guideline, 8);
    }

    public PremiumUpgradeBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots cover the root at index 0 plus the eight mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewIdMap));
    }

    @Override
    protected void executeBindings() {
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

    private PremiumUpgradeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Guideline) objArr[8], (ImageView) objArr[2], (ConstraintLayout) objArr[4], (AppCompatButton) objArr[7], (AppCompatButton) objArr[5], (TextView) objArr[3], (TextView) objArr[1], (AppCompatButton) objArr[6]);
        // All bits start set; invalidateAll below then sets the flag to 1 and schedules the first,
        // empty bind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout = constraintLayout;
        // The root's tag is cleared before setRootTag records this binding on the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
