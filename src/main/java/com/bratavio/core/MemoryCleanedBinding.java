/*
 * Binds the memory-cleaned result layout. The constructor maps ten views by id into an array,
 * passes nine of them to PhoneBoostEverythingAlrightBinding and keeps the root ScrollView itself.
 * The layout has no bound variables, so binding work only tracks a dirty flag. Construction and
 * invalidateAll set the flag and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class MemoryCleanedBinding extends PhoneBoostEverythingAlrightBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array, from 1 to 9; slot 0 is the root
     * ScrollView read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ScrollView rootScrollView;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(MemoryCleanIds.constraintLayout2, 1);
        sparseIntArray.put(MemoryCleanIds.cardview, 2);
        sparseIntArray.put(MemoryCleanIds.clearMemoryImg, 3);
        sparseIntArray.put(MemoryCleanIds.clearedJunk, 4);
        sparseIntArray.put(MemoryCleanIds.alrightText, 5);
        sparseIntArray.put(MemoryCleanIds.memoryFreed, 6);
        sparseIntArray.put(MemoryCleanIds.backToHomeBtn, 7);
        sparseIntArray.put(MemoryCleanIds.guideline, 8);
        sparseIntArray.put(MemoryCleanIds.imageGuideline, 9);
    }

    public MemoryCleanedBinding(DataBindingComponent bindingComponent, View view) {
        // The array size is 10: the root plus the nine id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    private MemoryCleanedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers here must match sViewsWithIds; for example, memoryFreed is in slot 6 and
        // becomes the last TextView argument.
        super(bindingComponent, view, 0, (TextView) bindings[5], (AppCompatButton) bindings[7], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[1], (Guideline) bindings[8], (Guideline) bindings[9], (TextView) bindings[6]);
        // The flag starts with all bits set, and then invalidateAll, called last, sets it to 1 and
        // schedules the first binding pass.
        this.mDirtyFlags = -1L;
        this.rootScrollView = (ScrollView) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view.
        this.rootScrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
