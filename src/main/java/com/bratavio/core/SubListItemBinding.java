/*
 * Binds a sub-list row layout through the data-binding framework: the public constructor maps
 * seven views from the inflated root, the root plus six ids, and passes them to the parent
 * binding. The row has no variables, so binding only tracks a dirty flag: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SubListItemBinding extends ExpandedJunkDataChildBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which is why ids
     * start at 1 and the array holds 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so the binding counts as pending before its first execution.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(MemoryCleanIds.layout, 1);
        sViewsWithIds.put(MemoryCleanIds.subListCheckbox, 2);
        sViewsWithIds.put(MemoryCleanIds.image, 3);
        sViewsWithIds.put(MemoryCleanIds.junk_files, 4);
        sViewsWithIds.put(MemoryCleanIds.subListSize, 5);
        sViewsWithIds.put(MemoryCleanIds.divider, 6);
    }

    public SubListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array first, so the private constructor can cast its entries to
        // the view types the parent expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers; for example, the
        // divider in slot 6 comes first.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (CheckBox) bindings[2]
            , (TextView) bindings[5]
            );
        // Clearing the tag removes the layout marker used during mapping; setRootTag then links
        // the root view to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Marks all bindings dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Clears the dirty flags once the bindings have been executed.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
