/*
 * Data-binding class for a layout rooted at a CardView with ten child views that have IDs, one of
 * them a LottieAnimationView. mapBindings fills an eleven-slot array in which slot 0 is the root
 * and slots 1 to 10 follow sViewsWithIds. The constructor passes those slots to the superclass in
 * the superclass's parameter order, not in slot order. The dirty flag only records whether a
 * rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class ScoreBinding extends PermissionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView2;
    private long dirtyFlags = -1L;

    public ScoreBinding(DataBindingComponent bindingComponent, View view) {
        // A size of 11 is the root plus the ten IDs registered in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ScoreBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Example: the first view argument is slot 8, the icStatus ImageView, and the
        // LottieAnimationView comes from slot 3, laSpeedometer.
        super(bindingComponent, view, 0, (ImageView) objArr[8], (LottieAnimationView) objArr[3], (RelativeLayout) objArr[1], (TextView) objArr[5], (RelativeLayout) objArr[4], (CardView) objArr[7], (RelativeLayout) objArr[2], (TextView) objArr[10], (TextView) objArr[6], (TextView) objArr[9]);
        this.cardView2 = (CardView) objArr[0];
        this.cardView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 sets the single dirty bit; executeBindings clears it to 0, so
            // hasPendingBindings turns false after the first rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds6.mainLayout, 1);
        sViewsWithIds.put(ViewIds6.rlMainLayout, 2);
        sViewsWithIds.put(ViewIds6.laSpeedometer, 3);
        sViewsWithIds.put(ViewIds6.rlAnimationView, 4);
        sViewsWithIds.put(ViewIds6.relativeScore, 5);
        sViewsWithIds.put(ViewIds6.totalScore, 6);
        sViewsWithIds.put(ViewIds6.rlCardView, 7);
        sViewsWithIds.put(ViewIds6.icStatus, 8);
        sViewsWithIds.put(ViewIds6.tvStatus, 9);
        sViewsWithIds.put(ViewIds6.title, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever reported.
        return false;
    }
}
