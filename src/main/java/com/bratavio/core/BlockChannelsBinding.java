/*
 * Binds a layout with ten views. The static table gives each layout id a fixed slot, and the
 * private constructor hands slots 1 to 9 to the superclass. The layout declares no variables and
 * no observable fields, so a bind pass only clears the dirty flag. Construction marks the binding
 * dirty and asks for a rebind.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BlockChannelsBinding extends FragmentBlockByCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills, and these slot numbers
        // must match the indices cast in the private constructor, or a view lands in the wrong
        // field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(LayoutIdentifiers.rlMainLayout, 1);
        sViewsWithIds.put(LayoutIdentifiers.selectAll, 2);
        sViewsWithIds.put(LayoutIdentifiers.tvTitle, 3);
        sViewsWithIds.put(LayoutIdentifiers.selectAllCheckbox, 4);
        sViewsWithIds.put(LayoutIdentifiers.blockChannelLisRecyclerView, 5);
        sViewsWithIds.put(LayoutIdentifiers.btnBlockCategoriesLayout, 6);
        sViewsWithIds.put(LayoutIdentifiers.btnBlockCategories, 7);
        sViewsWithIds.put(LayoutIdentifiers.tvNoDataFound, 8);
        sViewsWithIds.put(LayoutIdentifiers.guideline, 9);
    }

    // views
    private final RelativeLayout rootLayout;
    // status
    private long mDirtyFlags = -1L;

    public BlockChannelsBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // The count of 10 sizes the bindings array: slot 0 holds the root view and slots 1 to 9
        // come from sViewsWithIds, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private BlockChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 0 is the number of observable local fields, which fits onFieldChange never reacting.
        // The casts follow the superclass parameter order, not slot order: 5, 7, 6, 9, 1, 2, 4, 8,
        // 3.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
                , (AppCompatButton) bindings[7]
                , (LinearLayout) bindings[6]
                , (Guideline) bindings[9]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (CheckBox) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        // Slot 0 is the root; its tag is cleared before setRootTag ties the root view to this
        // binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locks on this, as invalidateAll and hasPendingBindings do, so the flag is read and
        // written consistently across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1 and invalidateAll sets it to 1, so bindings stay pending from
            // construction until the first executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind is called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }
}
