/*
 * Binds a layout whose root is a ConstraintLayout holding eight views, and which has no variables.
 * The public constructor has ViewDataBinding.mapBindings fill a nine-slot array, using the static
 * id table to place each view; the private constructor hands those slots to the parent and clears
 * the root's tag. The only state is a dirty flag, guarded by the binding's own lock: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings just clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public class BlockedListBinding extends FragmentBlockByKeywordBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is left for the root
     * layout.
     */
    private static final SparseIntArray viewIdsByIndex = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public BlockedListBinding(DataBindingComponent bindingComponent, View view) {
        // The 9 is the slot count: the root plus the eight ids in the static table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdsByIndex));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before calling requestRebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdsByIndex.put(R.id.editText, 1);
        viewIdsByIndex.put(R.id.addButton, 2);
        viewIdsByIndex.put(R.id.no_data_img, 3);
        viewIdsByIndex.put(R.id.no_web_text, 4);
        viewIdsByIndex.put(R.id.header_text, 5);
        viewIdsByIndex.put(R.id.divider, 6);
        viewIdsByIndex.put(R.id.chip_group, 7);
        viewIdsByIndex.put(R.id.guideline, 8);
    }

    private BlockedListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatButton) objArr[2], (ChipGroup) objArr[7], (View) objArr[6], (AppCompatEditText) objArr[1], (Guideline) objArr[8], (TextView) objArr[5], (ImageView) objArr[3], (TextView) objArr[4]);
        // All bits set here are replaced by 1 in invalidateAll below, so a new binding always
        // starts with a pending rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
