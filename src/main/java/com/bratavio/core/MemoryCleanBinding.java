/*
 * Data binding for the memory-cleared screen. It maps the inflated views into the superclass
 * fields and tracks a dirty flag, but binds no variables, so executeBindings only clears the flag.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports whether the
 * flag is still set.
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

public class MemoryCleanBinding extends ClearedMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root
        // ScrollView, which has no ID entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MemoryCleanIds.constraintLayout2, 1);
        sViewsWithIds.put(MemoryCleanIds.cardview, 2);
        sViewsWithIds.put(MemoryCleanIds.clearMemoryImg, 3);
        sViewsWithIds.put(MemoryCleanIds.clearedJunk, 4);
        sViewsWithIds.put(MemoryCleanIds.memoryFreed, 5);
        sViewsWithIds.put(MemoryCleanIds.backToHomeBtn, 6);
        sViewsWithIds.put(MemoryCleanIds.guideline, 7);
        sViewsWithIds.put(MemoryCleanIds.imageGuideline, 8);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1; 0 means nothing
     * is pending.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;

    public MemoryCleanBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MemoryCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The superclass takes the views in its own parameter order, so the indices here are not
        // sequential; each must match its slot in sViewsWithIds.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (TextView) bindings[5]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
}
