/*
 * Data-binding implementation for a layout whose root ConstraintLayout holds a fragment container,
 * a toolbar, a toolbar info image and a guideline. The layout binds no variables, so a rebind only
 * clears the dirty flag. The public constructor has mapBindings collect five views into an array,
 * slot 0 being the root and slots 1 to 4 the ids registered in sViewsWithIds, and the private
 * constructor passes them to the superclass in that class's own parameter order.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class PrivacyAdvisorBinding extends PrivacyAdvisorActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which has
     * no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.bratavio.core.ViewIdentifiers.privacy_advisor_fragment, 1);
        sViewsWithIds.put(com.bratavio.core.ViewIdentifiers.toolbar, 2);
        sViewsWithIds.put(com.bratavio.core.ViewIdentifiers.toolbarInfo, 3);
        sViewsWithIds.put(com.bratavio.core.ViewIdentifiers.guideline, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public PrivacyAdvisorBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 from construction or 1 from invalidateAll, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty before asking for a rebind, so hasPendingBindings stays true
            // until executeBindings resets the flag to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PrivacyAdvisorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order: guideline from slot 4 first, then the fragment
        // container, toolbar and image from slots 1 to 3.
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (FragmentContainerView) bindings[1]
                , (Toolbar) bindings[2]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view, then setRootTag links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first rebind right after construction.
        invalidateAll();
    }

}
