/*
 * Data-binding class for a layout with a ConstraintLayout root and four child views that have IDs,
 * and no variables. The constructor maps the views into a five-slot array, passes slots 1 to 4 to
 * the superclass and keeps slot 0 as the root. The dirty flag only records whether a rebind is
 * pending, since executeBindings has nothing to set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class PermissionItemBinding2 extends PermissionDetailViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout5;
    private long dirtyFlags = -1L;

    public PermissionItemBinding2(DataBindingComponent bindingComponent, View view) {
        // A size of 5 covers the root plus the four IDs registered in sViewsWithIds; sIncludes is
        // null because the layout pulls in no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PermissionItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[1], (View) objArr[4], (ImageView) objArr[2], (TextView) objArr[3]);
        this.rootLayout5 = (ConstraintLayout) objArr[0];
        // Clears the root's tag after mapping, then records this binding on the root view.
        this.rootLayout5.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks the binding dirty until executeBindings resets it to 0; the initial -1
            // is overwritten here while the constructor runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdRes3.constraintLayout2, 1);
        sViewsWithIds.put(IdRes3.img_icon, 2);
        sViewsWithIds.put(IdRes3.permission_name, 3);
        sViewsWithIds.put(IdRes3.divider, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
