/*
 * Data-binding class for a layout of unlock options, with PIN/pattern radio buttons, checkboxes
 * and an ad frame. A static table maps view ids to slots in the array that mapBindings fills. Slot
 * 0 is the root, and slots 1 to 17 go to the base constructor. A single dirty flag is tracked, and
 * executeBindings only clears it, because no variables are bound.
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class UnlockOptionsBinding extends UnlockOptionsBindingBase {

    /**
     * Null, meaning the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mBoundView0;

    static {
        // Slots start at 1 because slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.unlockUsingText, 1);
        sViewsWithIds.put(R.id.radioLayout, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioButtonOfPin, 4);
        sViewsWithIds.put(R.id.radioButtonOfPattern, 5);
        sViewsWithIds.put(R.id.changePinText, 6);
        sViewsWithIds.put(R.id.changePatternText, 7);
        sViewsWithIds.put(R.id.horizontalView1, 8);
        sViewsWithIds.put(R.id.scrambleKeyboardText, 9);
        sViewsWithIds.put(R.id.checkboxOfScrambleKeyboard, 10);
        sViewsWithIds.put(R.id.scrambleKeyboardSubText, 11);
        sViewsWithIds.put(R.id.horizontalView2, 12);
        sViewsWithIds.put(R.id.showPromptText, 13);
        sViewsWithIds.put(R.id.checkboxOfShowPrompt, 14);
        sViewsWithIds.put(R.id.tvShowPromt, 15);
        sViewsWithIds.put(R.id.nativeAds, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }

    public UnlockOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 18 slots hold the root plus the 17 mapped ids; the count must grow whenever an id is
        // added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));

    }

    private UnlockOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order rather than slot order (slot
        // 7 comes first); putting a slot in the wrong place hands the wrong view to a field or
        // fails the cast.
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (TextView) bindings[6],
                (AppCompatCheckBox) bindings[10],
                (AppCompatCheckBox) bindings[14],
                (Guideline) bindings[17],
                (View) bindings[8],
                (View) bindings[12],
                (FrameLayout) bindings[16],
                (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[4],
                (RadioGroup) bindings[3],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[1]
        );

        this.mBoundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to root.
        this.mBoundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a pass runs once construction
        // finishes.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The rebind is requested after the lock is released, so the scheduler is never called
        // while holding this monitor.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so a binding pass only resets the dirty flag.
            this.mDirtyFlags = 0L;
            return;
        }
    }

}
