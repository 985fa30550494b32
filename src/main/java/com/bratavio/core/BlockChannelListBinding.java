/*
 * Binds a layout that lists channels to its views. The constructor maps the view tree into five
 * slots, passes the recycler view, guideline, main RelativeLayout and empty-state TextView to the
 * parent, and keeps the root ConstraintLayout. A single dirty bit set by invalidateAll and cleared
 * by executeBindings is all the rebind state.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BlockChannelListBinding extends FragmentBlockSearchHistoryChannelTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root; the casts in the private constructor
        // must use these same numbers.
        sViewsWithIds.put(LayoutIdentifiers.rlMainLayout, 1);
        sViewsWithIds.put(LayoutIdentifiers.blockChannelLisRecyclerView, 2);
        sViewsWithIds.put(LayoutIdentifiers.tvNoDataFound, 3);
        sViewsWithIds.put(LayoutIdentifiers.guideline, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BlockChannelListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlockChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields the count is 0, and the views are passed in the order the
        // parent constructor takes them, not in slot order, for example the recycler view from
        // slot 2 comes first.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Guideline) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared and this binding is then stored on the root, so later lookups
        // from the view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; invalidateAll then asks the framework to schedule
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole work of a rebind here, as no view takes bound values.
            dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
