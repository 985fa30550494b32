/*
 * Binds the login screen layout by looking up each view once and handing the typed references to
 * the base binding. A static table gives every view id a slot. The public constructor uses that
 * table to fill an array of views from the root, and the private constructor casts each slot into
 * the base class's fields. No variables are bound, so the dirty flag only records whether a rebind
 * is still pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LoginBinding extends LoginBindingBase  {
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the first pass.
     * invalidateAll sets it to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * No included layouts are declared, so null is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view id its index in the array that mapBindings returns. Index 0 is left for the
     * root layout, and the ids below fill indexes 1 to 17.
     */
    private static final android.util.SparseIntArray idToViewIndex = new android.util.SparseIntArray();

    static {
        idToViewIndex.put(ViewIds6.scrollView, 1);
        idToViewIndex.put(ViewIds6.helloText, 2);
        idToViewIndex.put(ViewIds6.imageView8, 3);
        idToViewIndex.put(ViewIds6.welcomeText, 4);
        idToViewIndex.put(ViewIds6.nameText, 5);
        idToViewIndex.put(ViewIds6.nameEditText, 6);
        idToViewIndex.put(ViewIds6.enterNumberText, 7);
        idToViewIndex.put(ViewIds6.numberEditText, 8);
        idToViewIndex.put(ViewIds6.sendOtpBtn, 9);
        idToViewIndex.put(ViewIds6.timer, 10);
        idToViewIndex.put(ViewIds6.otpLayout, 11);
        idToViewIndex.put(ViewIds6.enterOtpText, 12);
        idToViewIndex.put(ViewIds6.enterOtp, 13);
        idToViewIndex.put(ViewIds6.validOtpText, 14);
        idToViewIndex.put(ViewIds6.passwordSentText, 15);
        idToViewIndex.put(ViewIds6.nxtButtonLayout, 16);
        idToViewIndex.put(ViewIds6.nxtButton, 17);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 18 is the root at index 0 plus the 17 mapped ids; a new view needs a new
        // index here and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, idToViewIndex));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, under the same lock that
        // hasPendingBindings uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false
                    || mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before asking for a rebind, so the scheduled pass and
            // hasPendingBindings agree.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order; for
        // example index 7 comes first. If the layout's view at an index has a different type, the
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (com.poovam.pinedittextfield.SquarePinField) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ScrollView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
        );
        // Index 0 is the root RelativeLayout. Its tag is cleared before setRootTag links this
        // binding to the root, and invalidateAll runs last so the first pass sees every field
        // already set.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
