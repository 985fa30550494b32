/*
 * Binds an update dialog layout that has an image, a content area, a title, a description and
 * update and cancel buttons. It exposes no variables, so executeBindings has no data to write and
 * only clears the dirty flags. The dirty flag exists only so that hasPendingBindings reports true
 * until the first pass runs.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public class UpdateDialogBinding extends ItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 sets every bit, so a binding counts as pending from creation until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(IdResources.ivImage, 1);
        sViewsWithIds.put(IdResources.llContentLayout, 2);
        sViewsWithIds.put(IdResources.tvTitle, 3);
        sViewsWithIds.put(IdResources.tvDescription, 4);
        sViewsWithIds.put(IdResources.btnUpdate, 5);
        sViewsWithIds.put(IdResources.btnCancel, 6);
    }

    public UpdateDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at index 0 and the six views with ids at indexes 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No variables exist, so a rebind only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is supported, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private UpdateDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: cancel (6), update
        // (5), image (1), content layout (2), root (0), description (4), title (3).
        super(bindingComponent, view, 0, (TextView) bindings[6], (AppCompatButton) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
        this.authenticityLogoContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
