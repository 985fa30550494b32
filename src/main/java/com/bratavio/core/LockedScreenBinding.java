/*
 * Concrete binding that fills the FragmentScreenTimeInfoBinding fields from a locked screen
 * layout. mapBindings collects the root and nine mapped views into a ten-slot array through
 * viewIdMap, and the private constructor casts each slot and passes it to the superclass. The
 * layout has no variables and no observed fields, so the only state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings resets to 0.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class LockedScreenBinding extends FragmentScreenTimeInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 9 here must match the casts in the private constructor; for example, vgAds
     * is slot 5 and is cast to RelativeLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout4;
    /**
     * Starts at -1 so the binding counts as pending before its first pass, since any nonzero value
     * means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds11.title, 1);
        viewIdMap.put(ViewIds11.imageView, 2);
        viewIdMap.put(ViewIds11.subText1, 3);
        viewIdMap.put(ViewIds11.linearLayout2, 4);
        viewIdMap.put(ViewIds11.vgAds, 5);
        viewIdMap.put(ViewIds11.proceed, 6);
        viewIdMap.put(ViewIds11.upgradePremiumButton, 7);
        viewIdMap.put(ViewIds11.lockedButton, 8);
        viewIdMap.put(ViewIds11.guideline, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any variable set from outside is refused.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public LockedScreenBinding(DataBindingComponent bindingComponent, View view) {
        // A size of 10 is the root in slot 0 plus the nine mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, viewIdMap));
    }

    private LockedScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass argument order differs from the slot order: guideline is slot 9, then
        // image 2, layout 4, locked button 8, proceed 6, sub text 3, title 1, upgrade button 7 and
        // ads container 5.
        super(bindingComponent, view, 0, (Guideline) objArr[9], (ImageView) objArr[2], (ConstraintLayout) objArr[4], (AppCompatButton) objArr[8], (AppCompatButton) objArr[6], (TextView) objArr[3], (TextView) objArr[1], (AppCompatButton) objArr[7], (RelativeLayout) objArr[5]);
        this.rootLayout4 = (ConstraintLayout) objArr[0];
        this.rootLayout4.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass as soon as construction ends.
        invalidateAll();
    }
}
