/*
 * Data binding for a layout with no variables. It maps 20 views from the inflated tree into the
 * base class fields, and its only state is a dirty flag that executeBindings clears without
 * touching any view. The constructor maps the views first, passes them to the superclass, tags the
 * root and then schedules the first binding pass.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ParentalControlBinding2 extends YoutubeSupervisionFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1-19 come from this
     * table and slot 0 is the root, which is why mapBindings is asked for 20 slots.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings report true until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout9;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views here; clearing the flag only makes hasPendingBindings
            // report false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        VIEW_IDS.put(IdRes2.nested, 1);
        VIEW_IDS.put(IdRes2.main_layout, 2);
        VIEW_IDS.put(IdRes2.enableParentalControlText, 3);
        VIEW_IDS.put(IdRes2.enableYoutubeSupervision, 4);
        VIEW_IDS.put(IdRes2.restrictedWebRecyclerview_layout, 5);
        VIEW_IDS.put(IdRes2.restrictedText, 6);
        VIEW_IDS.put(IdRes2.restrictedWebRecyclerview, 7);
        VIEW_IDS.put(IdRes2.allowedText, 8);
        VIEW_IDS.put(IdRes2.allowedWebRecyclerview, 9);
        VIEW_IDS.put(IdRes2.disableLayout, 10);
        VIEW_IDS.put(IdRes2.pinnedLayout, 11);
        VIEW_IDS.put(IdRes2.reportIcon, 12);
        VIEW_IDS.put(IdRes2.topText, 13);
        VIEW_IDS.put(IdRes2.button, 14);
        VIEW_IDS.put(IdRes2.reportSubText, 15);
        VIEW_IDS.put(IdRes2.reportSubTextSecond, 16);
        VIEW_IDS.put(IdRes2.progressBar, 17);
        VIEW_IDS.put(IdRes2.disableLayout1, 18);
        VIEW_IDS.put(IdRes2.guideline, 19);
    }

    public ParentalControlBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_IDS));
    }

    private ParentalControlBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass constructor's order, not slot order; for example, slot 8
        // is passed first. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException. The 0 is the number of observed local fields.
        super(bindingComponent, view, 0, (TextView) objArr[8], (RecyclerView) objArr[9], (ImageView) objArr[14], (View) objArr[10], (View) objArr[18], (TextView) objArr[3], (SwitchMaterial) objArr[4], (Guideline) objArr[19], (ConstraintLayout) objArr[2], (ScrollView) objArr[1], (ConstraintLayout) objArr[11], (LottieAnimationView) objArr[17], (ImageView) objArr[12], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[6], (RecyclerView) objArr[7], (LinearLayout) objArr[5], (TextView) objArr[13]);
        this.rootLayout9 = (ConstraintLayout) objArr[0];
        // The root was found through its tag during mapping; afterwards the tag is reset to null.
        this.rootLayout9.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(view);
        // Called last so the first pass is scheduled only after every field is assigned.
        invalidateAll();
    }
}
