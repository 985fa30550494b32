/*
 * Data binding for the product key entry layout. A static table assigns thirteen view ids to array
 * slots 1 to 13, mapBindings fills a 14-slot array from the root, and the constructor passes each
 * slot to the base class. With no bound variables, binding state is one dirty flag guarded by the
 * instance lock. invalidateAll sets the flag, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class ProductKeyFragmentBinding
        extends BaseProductKeyFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks all bits dirty until invalidateAll in the constructor sets it to 1. executeBindings
     * later sets it to 0.
     */
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, which is why the table starts at 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds6.product_key_fragment, 1);
        sViewsWithIds.put(ViewIds6.top_card, 2);
        sViewsWithIds.put(ViewIds6.enterKey, 3);
        sViewsWithIds.put(ViewIds6.incorrect_key, 4);
        sViewsWithIds.put(ViewIds6.proceed_btn, 5);
        sViewsWithIds.put(ViewIds6.contact_support, 6);
        sViewsWithIds.put(ViewIds6.purchase_key_msg, 7);
        sViewsWithIds.put(ViewIds6.bottom_card, 8);
        sViewsWithIds.put(ViewIds6.purchase_licence_text, 9);
        sViewsWithIds.put(ViewIds6.url_btn, 10);
        sViewsWithIds.put(ViewIds6.key_icon, 11);
        sViewsWithIds.put(ViewIds6.purchase_icon, 12);
        sViewsWithIds.put(ViewIds6.guideline, 13);
    }

    public ProductKeyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root slot plus the thirteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProductKeyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the bottom
        // card in slot 8 is passed first and the url button in slot 10 last, so a cast must match
        // its slot's view type.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (TextView) bindings[6], (EditText) bindings[3], (Guideline) bindings[13], (TextView) bindings[4], (ImageView) bindings[11], (AppCompatButton) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[12], (TextView) bindings[7], (TextView) bindings[9], (ConstraintLayout) bindings[2], (AppCompatButton) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means bindings are still pending.
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // The flag is set before requestRebind so that the scheduled pass sees the layout as
        // dirty.
        requestRebind();
    }
}
