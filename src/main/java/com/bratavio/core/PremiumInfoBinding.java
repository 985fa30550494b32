/*
 * Concrete data-binding class for a fragment layout with a title, sub text, an image, a button
 * row, three buttons and a guideline. A static table maps each view id to its slot in the array
 * that ViewDataBinding.mapBindings fills, and the private constructor casts each slot into a
 * superclass field. The layout has no variables, so the binding keeps only one dirty flag.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class PremiumInfoBinding extends FragmentSafePeInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root ConstraintLayout, so the eight ids below use slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(ViewIds9.infoTitleText, 1);
        viewIds.put(ViewIds9.imageView3, 2);
        viewIds.put(ViewIds9.infoSubText, 3);
        viewIds.put(ViewIds9.linearLayout2, 4);
        viewIds.put(ViewIds9.proceedButton, 5);
        viewIds.put(ViewIds9.upgradePremiumButton, 6);
        viewIds.put(ViewIds9.lockedButton, 7);
        viewIds.put(ViewIds9.guideline, 8);
    }

    public PremiumInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the root plus the eight mapped ids. A smaller count would leave slot 8
        // out of range for the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PremiumInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass argument order differs from slot order: guideline (8), image (2), sub text
        // (3), title (1), button row (4), locked (7), proceed (5), upgrade (6).
        super(bindingComponent, root, 0, (Guideline) bindings[8], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[4], (AppCompatButton) bindings[7], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6]);
        // All bits start dirty until invalidateAll below resets the flag to the single used bit.
        this.mDirtyFlags = -1;
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        this.rootLayout = rootView;
        // Removes the inflated layout's tag from the root before setRootTag ties the view to this
        // binding.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
