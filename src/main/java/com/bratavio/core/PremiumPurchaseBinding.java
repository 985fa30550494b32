/*
 * Concrete binding for the premium purchase layout, built on FragmentUpgradeToPremiumBinding. The
 * public constructor collects the layout's views into a 45-slot array using viewIdMap. It passes
 * slots 1 to 44 to the superclass and keeps slot 0, a ScrollView, as the root. No variables or
 * observable fields exist, so setVariable and onFieldChange decline every call, and
 * executeBindings has no views to update.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public class PremiumPurchaseBinding extends FragmentUpgradeToPremiumBinding {

    /**
     * Null tells mapBindings that this layout pulls in no included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slot indexes in the bindings array; slots 1 to 44 are used
     * and 0 is reserved for the root.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds6.tvPurchaseViaPlaystore, 1);
        viewIdMap.put(ViewIds6.rlPremiumPurchase, 2);
        // Example: viewPager maps to 3, so mapBindings places that view in bindings[3], which the
        // constructor casts to ViewPager.
        viewIdMap.put(ViewIds6.viewPager, 3);
        viewIdMap.put(ViewIds6.tabLayout, 4);
        viewIdMap.put(ViewIds6.rlPremiumPurchaseOld, 5);
        viewIdMap.put(ViewIds6.premiumPurchaseView, 6);
        viewIdMap.put(ViewIds6.horizontalScrollView, 7);
        viewIdMap.put(ViewIds6.cardView3Months, 8);
        viewIdMap.put(ViewIds6.rlLayout3Months, 9);
        viewIdMap.put(ViewIds6.ivTickView, 10);
        viewIdMap.put(ViewIds6.tvNumberOfMonths, 11);
        viewIdMap.put(ViewIds6.tvMonth, 12);
        viewIdMap.put(ViewIds6.tvRateOf3Months, 13);
        viewIdMap.put(ViewIds6.cardView12Months, 14);
        viewIdMap.put(ViewIds6.rlPurchase12Months, 15);
        viewIdMap.put(ViewIds6.ivTickView12Months, 16);
        viewIdMap.put(ViewIds6.tvNumberOfMonths12Months, 17);
        viewIdMap.put(ViewIds6.tvMonth12Months, 18);
        viewIdMap.put(ViewIds6.tvRateOf12Months, 19);
        viewIdMap.put(ViewIds6.cardView6Months, 20);
        viewIdMap.put(ViewIds6.rlLayout6Months, 21);
        viewIdMap.put(ViewIds6.ivTickView6Months, 22);
        viewIdMap.put(ViewIds6.tvNumberOfMonths6Months, 23);
        viewIdMap.put(ViewIds6.tvMonth6Months, 24);
        viewIdMap.put(ViewIds6.tvRateOf6Months, 25);
        viewIdMap.put(ViewIds6.purchaseViaPlaystore2, 26);
        viewIdMap.put(ViewIds6.purchaseBtn, 27);
        viewIdMap.put(ViewIds6.purchaseInfo, 28);
        viewIdMap.put(ViewIds6.tvTitle, 29);
        viewIdMap.put(ViewIds6.llPoint1, 30);
        viewIdMap.put(ViewIds6.llPoint2, 31);
        viewIdMap.put(ViewIds6.llPoint3, 32);
        viewIdMap.put(ViewIds6.llPoint4, 33);
        viewIdMap.put(ViewIds6.llPoint4_Img, 34);
        viewIdMap.put(ViewIds6.llPoint4_text, 35);
        viewIdMap.put(ViewIds6.viewAllFeaturesBtn, 36);
        viewIdMap.put(ViewIds6.cardView, 37);
        viewIdMap.put(ViewIds6.linearLayout2, 38);
        viewIdMap.put(ViewIds6.featuresTextView, 39);
        viewIdMap.put(ViewIds6.features_info, 40);
        viewIdMap.put(ViewIds6.isFree, 41);
        viewIdMap.put(ViewIds6.isPremium, 42);
        viewIdMap.put(ViewIds6.featuresList, 43);
        viewIdMap.put(ViewIds6.guideline, 44);
    }
    private final ScrollView scrollView;

    /**
     * -1 sets all 64 bits, so the binding reports pending work until the first executeBindings
     * call resets the flags to 0.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // reset dirty flag for data invalidations
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only checks zero against nonzero, so 2 marks the binding dirty
            // like any other nonzero value.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public PremiumPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // 45 slots: the root ScrollView at index 0 plus the 44 ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45,
                includes, viewIdMap));
    }

    private PremiumPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the first is slot 37
        // (cardView) and the last is slot 3 (viewPager). If the view in any slot is not of the
        // type named in its cast, the constructor throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[37]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (android.widget.ImageView) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (android.widget.TextView) bindings[39]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (android.widget.HorizontalScrollView) bindings[7]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[27]
                , (androidx.cardview.widget.CardView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatButton) bindings[36]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0]
        ;
        // Clears the ScrollView's own tag, then setRootTag links this binding to root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first binding pass is scheduled for
        // the new views.
        this.invalidateAll();
    }

}
