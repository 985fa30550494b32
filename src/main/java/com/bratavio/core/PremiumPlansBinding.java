/*
 * Binds a layout of 50 views under a ScrollView root. mapBindings fills a 51-slot array using the
 * static idViews table, and the private constructor casts each slot and passes it to the
 * PremiumPlansViewBinding constructor. Afterwards the only state is dirtyFlags, guarded by this
 * object's lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports whether
 * it is nonzero, and executeBindings resets it to zero without touching any view.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public class PremiumPlansBinding extends PremiumPlansViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Gives every listed view id a slot from 1 to 50 in the bindings array; slot 0 is kept for the
   * root ScrollView, which has no entry here.
   */
  private static final SparseIntArray idViews = new SparseIntArray();
  static {
    idViews.put(ViewIds6.tvPrepaidPlans, 1);
    idViews.put(ViewIds6.tvSubheading, 2);
    idViews.put(ViewIds6.rlPremiumPurchase, 3);
    idViews.put(ViewIds6.recyclerview, 4);
    idViews.put(ViewIds6.rlPremiumPurchaseOld, 5);
    idViews.put(ViewIds6.premiumPurchaseView, 6);
    idViews.put(ViewIds6.horizontalScrollView, 7);
    idViews.put(ViewIds6.cardView3Months, 8);
    idViews.put(ViewIds6.rlLayout3Months, 9);
    idViews.put(ViewIds6.ivTickView, 10);
    idViews.put(ViewIds6.tvNumberOfMonths, 11);
    idViews.put(ViewIds6.tvMonth, 12);
    idViews.put(ViewIds6.tvRateOf3Months, 13);
    idViews.put(ViewIds6.cardView12Months, 14);
    idViews.put(ViewIds6.rlPurchase12Months, 15);
    idViews.put(ViewIds6.ivTickView12Months, 16);
    idViews.put(ViewIds6.tvNumberOfMonths12Months, 17);
    idViews.put(ViewIds6.tvMonth12Months, 18);
    idViews.put(ViewIds6.tvRateOf12Months, 19);
    idViews.put(ViewIds6.cardView6Months, 20);
    idViews.put(ViewIds6.rlLayout6Months, 21);
    idViews.put(ViewIds6.ivTickView6Months, 22);
    idViews.put(ViewIds6.tvNumberOfMonths6Months, 23);
    idViews.put(ViewIds6.tvMonth6Months, 24);
    idViews.put(ViewIds6.tvRateOf6Months, 25);
    idViews.put(ViewIds6.purchaseViaPlaystore2, 26);
    idViews.put(ViewIds6.purchaseBtn, 27);
    idViews.put(ViewIds6.useProductKey, 28);
    idViews.put(ViewIds6.upperDivider, 29);
    idViews.put(ViewIds6.llTermsAndConditions, 30);
    idViews.put(ViewIds6.tvTermsAndConditions, 31);
    idViews.put(ViewIds6.btTermsAndConditions, 32);
    idViews.put(ViewIds6.bottomDivider, 33);
    idViews.put(ViewIds6.purchaseInfo, 34);
    idViews.put(ViewIds6.tvTitle, 35);
    idViews.put(ViewIds6.llPoint1, 36);
    idViews.put(ViewIds6.llPoint2, 37);
    idViews.put(ViewIds6.llPoint3, 38);
    idViews.put(ViewIds6.llPoint4, 39);
    idViews.put(ViewIds6.llPoint4_Img, 40);
    idViews.put(ViewIds6.llPoint4_text, 41);
    idViews.put(ViewIds6.viewAllFeaturesBtn, 42);
    idViews.put(ViewIds6.cardView, 43);
    idViews.put(ViewIds6.linearLayout2, 44);
    idViews.put(ViewIds6.featuresTextView, 45);
    idViews.put(ViewIds6.features_info, 46);
    idViews.put(ViewIds6.isFree, 47);
    idViews.put(ViewIds6.isPremium, 48);
    idViews.put(ViewIds6.featuresList, 49);
    idViews.put(ViewIds6.guideline, 50);
  }
  /**
   * -1 makes the binding count as pending right from creation; invalidateAll in the constructor
   * then replaces it.
   */
  private long dirtyFlags = -1L;
  // views
  private final ScrollView rootScroll;

  public PremiumPlansBinding(DataBindingComponent bindingComponent, View root) {
    // 51 is the array length, one past the highest slot, 50. A new view needs both an idViews
    // entry with an unused slot and a larger length here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includes, idViews));
  }
  private PremiumPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are ordered by the superclass parameters, not by slot: bottomDivider sits in slot
    // 33, so bindings[33] is passed first as a plain View. With many TextView, LinearLayout,
    // RelativeLayout and CardView parameters, a swapped index of the same type still casts and
    // quietly wires the wrong view; a mismatched type throws ClassCastException here, at
    // construction.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[33]
        , (android.widget.TextView) bindings[32]
        , (androidx.cardview.widget.CardView) bindings[43]
        , (androidx.cardview.widget.CardView) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (android.widget.ImageView) bindings[46]
        , (androidx.recyclerview.widget.RecyclerView) bindings[49]
        , (android.widget.TextView) bindings[45]
        , (androidx.constraintlayout.widget.Guideline) bindings[50]
        , (android.widget.HorizontalScrollView) bindings[7]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[44]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[27]
        , (androidx.cardview.widget.CardView) bindings[34]
        , (android.widget.TextView) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[15]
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
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[35]
        , (android.view.View) bindings[29]
        , (androidx.appcompat.widget.AppCompatButton) bindings[28]
        , (androidx.appcompat.widget.AppCompatButton) bindings[42]
        );
    // The root ScrollView comes from slot 0, the one slot idViews does not assign.
    this.rootScroll = (android.widget.ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    // Stores this binding on the root view so later lookups from that view find it.
    setRootTag(root);
    // Schedules the first executeBindings pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // This pass writes nothing to views; it only records that no work is pending.
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings take, so a change made on
      // another thread is seen.
      return dirtyFlags != 0;
    }
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is only a nonzero marker: hasPendingBindings tests for nonzero, so any set bit keeps
      // the binding pending.
      dirtyFlags = 0x2L;
    }
    // Asks the data-binding runtime to run executeBindings later rather than now.
    requestRebind();
  }

}
