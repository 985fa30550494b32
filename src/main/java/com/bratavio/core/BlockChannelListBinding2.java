/*
 * Binds a layout holding a recycler list, a no-data text view, a relative layout and a guideline.
 * View ids map to array slots 1 to 4, and slot 0 is the root. No variables are bound, so the dirty
 * flag only records whether executeBindings has run since the last invalidateAll.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BlockChannelListBinding2 extends BlockChannelListBindingBase {

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    /**
     * Static and filled once when the class loads. mapBindings reads it to put each view in its
     * slot.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(LayoutIdentifiers.rlMainLayout, 1);
        VIEW_IDS.put(LayoutIdentifiers.blockChannelLisRecyclerView, 2);
        VIEW_IDS.put(LayoutIdentifiers.tvNoDataFound, 3);
        VIEW_IDS.put(LayoutIdentifiers.guideline, 4);
    }
    public BlockChannelListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BlockChannelListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 2 comes first,
        // then slots 4, 1 and 3.
        super(bindingComponent, view,0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so executeBindings runs before the first
        // frame.
        invalidateAll();
    }
}
