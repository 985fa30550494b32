/*
 * Data-binding class for a layout with no bound variables: it maps fourteen views plus the root
 * into a fifteen-slot array and hands them to the ScanListBinding constructor. Because setVariable
 * and onFieldChange always return false, binding work comes down to a dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ErrorPageBinding extends ScanListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 belongs to the root
     * layout, so these ids take slots 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, every bit set, so a new binding reports pending bindings until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdRes.imageView, 1);
        sViewsWithIds.put(IdRes.titleText, 2);
        sViewsWithIds.put(IdRes.errorIcon, 3);
        sViewsWithIds.put(IdRes.firstText, 4);
        sViewsWithIds.put(IdRes.secondText, 5);
        sViewsWithIds.put(IdRes.pbFragmentIndicator, 6);
        sViewsWithIds.put(IdRes.flContentFrame, 7);
        sViewsWithIds.put(IdRes.listView, 8);
        sViewsWithIds.put(IdRes.view2, 9);
        sViewsWithIds.put(IdRes.recyclerView, 10);
        sViewsWithIds.put(IdRes.textView, 11);
        sViewsWithIds.put(IdRes.subText, 12);
        sViewsWithIds.put(IdRes.positiveButton, 13);
        sViewsWithIds.put(IdRes.negativeButton, 14);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated; clearing the flag is the only effect, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ErrorPageBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the root at index 0 plus the fourteen ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ErrorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and each cast takes the view from
        // the slot its id was given above; for example errorIcon at slot 3 is the first ImageView
        // and imageView at slot 1 the second.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[9]
        );
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so bindings execute at least once after
        // construction.
        invalidateAll();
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
