/*
 * Binds a layout with a ConstraintLayout root and ten id-tagged child views to its superclass's
 * view fields. It declares no variables and observes no fields, so binding only clears the dirty
 * flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CategoryListBinding extends ApplicationCategoryBinding {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so bindings are pending from the start. executeBindings sets it
     * to 0, and invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout6;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each view id maps to its slot in the array filled by mapBindings. Slot 0 is the root,
        // and slots 1 to 10 are the views listed here.
        sparseIntArray.put(R.id.categoryList, 1);
        sparseIntArray.put(R.id.applications, 2);
        sparseIntArray.put(R.id.appSize, 3);
        sparseIntArray.put(R.id.appList, 4);
        sparseIntArray.put(R.id.emptyState, 5);
        sparseIntArray.put(R.id.headerText, 6);
        sparseIntArray.put(R.id.emptyStateIllustration, 7);
        sparseIntArray.put(R.id.subText, 8);
        sparseIntArray.put(R.id.guideline, 9);
        sparseIntArray.put(R.id.nativeAds, 10);
    }

    public CategoryListBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the array size: the root plus the ten mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only resets the flag. It uses the same lock as
            // hasPendingBindings and invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind is called after the lock is released.
        requestRebind();
    }

    private CategoryListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts rely on the slot numbers in sViewsWithIds. For example, slot 4 is appList as a
        // RecyclerView. Changing an id's slot or the parameter order breaks these casts.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (ScrollView) objArr[1], (ConstraintLayout) objArr[5], (ImageView) objArr[7], (Guideline) objArr[9], (TextView) objArr[6], (FrameLayout) objArr[10], (TextView) objArr[8]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout6 = constraintLayout;
        // The root's tag is cleared, and then setRootTag attaches this binding to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
