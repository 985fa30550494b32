/*
 * View binding for a permission-details layout that has no variables. It resolves twelve views by
 * id into slots 1 to 12 of a 13-entry array, with the root in slot 0, and passes them to the
 * superclass as fields. setVariable rejects every id, and executeBindings only clears the dirty
 * word, so the binding holds view references and nothing more. invalidateAll marks it pending
 * until the next executeBindings.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PermissionDialogBinding extends FragmentApplicationPermissionDetailsBinding {
    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id's slot number must match the index cast in the private constructor; moving one
        // without the other casts the wrong view.
        sparseIntArray.put(R.id.appIcon, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.risk_type, 3);
        sViewsWithIds.put(R.id.horizontalLine, 4);
        sViewsWithIds.put(R.id.totalApps, 5);
        sViewsWithIds.put(R.id.permissionDetailRecyclerView, 6);
        sViewsWithIds.put(R.id.bottomCard, 7);
        sViewsWithIds.put(R.id.dont_agree_permissions, 8);
        sViewsWithIds.put(R.id.positiveBtn, 9);
        sViewsWithIds.put(R.id.agree_permissions, 10);
        sViewsWithIds.put(R.id.negativeBtn, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }

    public PermissionDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // Thirteen entries cover the root in slot 0 plus the twelve mapped slots, 1 through 12.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so clearing the flags is the whole
            // bind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is supported, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the word.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PermissionDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, slot 10 comes first and slot 1 second.
        super(dataBindingComponent, view, 0,
              (TextView) objArr[10], 
              (ImageView) objArr[1],
              (TextView) objArr[2], 
              (ConstraintLayout) objArr[7],
              (TextView) objArr[8], 
              (Guideline) objArr[12], 
              (View) objArr[4], 
              (AppCompatButton) objArr[11], 
              (RecyclerView) objArr[6],
              (AppCompatButton) objArr[9], 
              (TextView) objArr[3], 
              (TextView) objArr[5]);

        // Every bit starts set; invalidateAll then sets the word to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
