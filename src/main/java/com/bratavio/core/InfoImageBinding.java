/*
 * Concrete data-binding class for a fragment layout with title and main text, an image, a button
 * row, three buttons and a guideline. A static table maps each view id to its slot in the array
 * that ViewDataBinding.mapBindings fills, and the private constructor casts each slot into a
 * superclass field. The layout has no variables, so binding work reduces to one dirty flag.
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

public class InfoImageBinding extends FragmentSecureDeleteInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root ConstraintLayout, so the ids below take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(InfoImageIds.titleText, 1);
        viewIds.put(InfoImageIds.infoImage, 2);
        viewIds.put(InfoImageIds.mainText, 3);
        viewIds.put(InfoImageIds.linearLayout2, 4);
        viewIds.put(InfoImageIds.proceedButton, 5);
        viewIds.put(InfoImageIds.upgradePremiumButton, 6);
        viewIds.put(InfoImageIds.lockedButton, 7);
        viewIds.put(InfoImageIds.guideline, 8);
    }

    public InfoImageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 must equal the root plus the eight ids in sViewsWithIds. A smaller count
        // would make the constructor's index 8 go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InfoImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its arguments in a different order from the slots: guideline (8),
        // image (2), button row (4), locked button (7), main text (3), proceed (5), title (1),
        // upgrade (6).
        super(bindingComponent, root, 0, (Guideline) bindings[8], (ImageView) bindings[2], (ConstraintLayout) bindings[4], (AppCompatButton) bindings[7], (TextView) bindings[3], (AppCompatButton) bindings[5], (TextView) bindings[1], (AppCompatButton) bindings[6]);
        // Starts with every bit dirty; invalidateAll below narrows this to the single bit the
        // layout uses.
        this.mDirtyFlags = -1;
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        this.rootLayout = rootView;
        // Clears the tag the inflated layout carried; setRootTag then links the root view back to
        // this binding.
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
