/*
 * Concrete data binding for a premium features screen. The static table assigns each view id a
 * slot, mapBindings fills a 16-entry array from the inflated view, and the private constructor
 * hands slots 1 to 15 to MainLayoutBinding and keeps slot 0 as the root layout. The binding has no
 * variables or observed fields, so executeBindings only clears the dirty flags that invalidateAll
 * sets.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PremiumFeaturesBinding extends MainLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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

    static {
        includedLayouts = null;
        // Slot numbers here are the array indexes read back in the private constructor. Adding a
        // view needs a new entry, a matching cast there and a count larger than 16 in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.premium_card, 1);
        sViewsWithIds.put(IdRes.card_layout, 2);
        sViewsWithIds.put(IdRes.rate, 3);
        sViewsWithIds.put(IdRes.premiumDuration, 4);
        sViewsWithIds.put(IdRes.subText, 5);
        sViewsWithIds.put(IdRes.purchaseViaPlaystore, 6);
        sViewsWithIds.put(IdRes.purchaseBtn, 7);
        sViewsWithIds.put(IdRes.useProductKey, 8);
        sViewsWithIds.put(IdRes.linearLayout2, 9);
        sViewsWithIds.put(IdRes.featuresTextView, 10);
        sViewsWithIds.put(IdRes.features_info, 11);
        sViewsWithIds.put(IdRes.isFree, 12);
        sViewsWithIds.put(IdRes.isPremium, 13);
        sViewsWithIds.put(IdRes.featuresList, 14);
        sViewsWithIds.put(IdRes.guideline, 15);
    }

    public PremiumFeaturesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includedLayouts, sViewsWithIds));
    }

    private PremiumFeaturesBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Casts follow MainLayoutBinding's parameter order, not slot order: objArr[2]
        // (card_layout) comes first as a LinearLayout, and objArr[1] (premium_card) appears later
        // as a RelativeLayout.
        super(bindingComponent, view, 0, (LinearLayout) objArr[2], (ImageView) objArr[11], (RecyclerView) objArr[14], (TextView) objArr[10], (Guideline) objArr[15], (TextView) objArr[12], (TextView) objArr[13], (LinearLayout) objArr[9], (RelativeLayout) objArr[1], (TextView) objArr[4], (AppCompatButton) objArr[7], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[5], (AppCompatButton) objArr[8]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the tag that mapBindings relied on; setRootTag then records this binding on the
        // root view before the first rebind request.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
