/*
 * Binds a prepaid-plans layout rooted at a ScrollView. It locates the layout's 25 views once and
 * passes 24 of them to the ChoosePlanBinding2 constructor. No variables are bound, so
 * executeBindings only clears the dirty mask. invalidateAll sets the mask and requests a rebind,
 * and hasPendingBindings reports it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PrepaidPlansBinding extends ChoosePlanBinding2  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which needs no
     * id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id choose_plan lands in bindings[1] and is passed as the
        // base's RelativeLayout argument.
        sViewsWithIds.put(ViewIds6.choose_plan, 1);
        sViewsWithIds.put(ViewIds6.tvPrepaidPlans, 2);
        sViewsWithIds.put(ViewIds6.tvSubheading, 3);
        sViewsWithIds.put(ViewIds6.rlPurchaseOptions, 4);
        sViewsWithIds.put(ViewIds6.recyclerview, 5);
        sViewsWithIds.put(ViewIds6.rlBtnLayout, 6);
        sViewsWithIds.put(ViewIds6.purchaseViaPlaystore2, 7);
        sViewsWithIds.put(ViewIds6.purchaseBtn, 8);
        sViewsWithIds.put(ViewIds6.product_key_btn, 9);
        sViewsWithIds.put(ViewIds6.continue_with_free_version_btn, 10);
        sViewsWithIds.put(ViewIds6.transfer_ownership_text, 11);
        sViewsWithIds.put(ViewIds6.transfer_ownership_btn, 12);
        sViewsWithIds.put(ViewIds6.upperDivider, 13);
        sViewsWithIds.put(ViewIds6.llTermsAndConditions, 14);
        sViewsWithIds.put(ViewIds6.tvTermsAndConditions, 15);
        sViewsWithIds.put(ViewIds6.btTermsAndConditions, 16);
        sViewsWithIds.put(ViewIds6.bottomDivider, 17);
        sViewsWithIds.put(ViewIds6.cardView, 18);
        sViewsWithIds.put(ViewIds6.linearLayout2, 19);
        sViewsWithIds.put(ViewIds6.featuresTextView, 20);
        sViewsWithIds.put(ViewIds6.features_info, 21);
        sViewsWithIds.put(ViewIds6.isFree, 22);
        sViewsWithIds.put(ViewIds6.isPremium, 23);
        sViewsWithIds.put(ViewIds6.featuresList, 24);
    }
    // views
    private final ScrollView scrollRoot;
    // dirty flag mask, -1 until the first invalidation
    private long mDirtyFlags = -1L;

    public PrepaidPlansBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 25-slot array keyed by sViewsWithIds, and
        // the private constructor then hands out the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, sViewsWithIds));
    }
    private PrepaidPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the base constructor's
        // parameter order, not slot order, so each slot must match the type and position that
        // constructor expects.
        super(bindingComponent, root, 0
            , (View) bindings[17]
            , (TextView) bindings[16]
            , (CardView) bindings[18]
            , (RelativeLayout) bindings[1]
            , (AppCompatButton) bindings[10]
            , (ImageView) bindings[21]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[14]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[8]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (AppCompatButton) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (View) bindings[13]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the root view's layout tag, and setRootTag then attaches this binding to the root
        // view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Sets the mask nonzero, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }
 
    @Override
    protected void executeBindings() {
        // Locks on this, like the other mask accessors, so an invalidation and a rebind cannot
        // interleave their writes.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules a pass that ends in executeBindings, which resets the mask to 0.
        requestRebind();
    }

}
