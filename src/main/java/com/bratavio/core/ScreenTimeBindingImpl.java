/*
 * Implements the data binding for the screen-time fragment layout, which has no binding variables
 * and no observed fields. The public constructor has mapBindings collect 40 view slots from the
 * root using the static ID table. The private constructor then casts each slot to its view type
 * for FragmentScreenTimeBinding. All binding state is one dirty-flag long: invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it because there are no expressions to
 * evaluate.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class ScreenTimeBindingImpl extends FragmentScreenTimeBinding {

    /**
     * Null because the layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 1 through 39 of the bindings array read by the private constructor;
     * slot 0 has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change flags guarded by the instance lock; any nonzero value means a binding pass is
     * still owed.
     */
    private long mDirtyFlags;

    /**
     * Only resets the flags, since no variables or fields need pushing into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every ID because the layout declares no variables, so each setVariable
     * call is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * 40 is the slot count, one more than the largest index, 39, registered in sViewsWithIds.
     */
    public ScreenTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * The cast order must match FragmentScreenTimeBinding's constructor exactly, and each index
     * comes from sViewsWithIds; for example, slots 12 and 13 are numberPickerHour and
     * numberPickerMin, and slot 15 is positiveButton. The 0 passed first is the observed-field
     * count.
     */
    private ScreenTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[23]
                , (ImageView) bindings[25]
                , (ImageView) bindings[34]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[16]
                , (View) bindings[38]
                , (Guideline) bindings[39]
                , (TextView) bindings[18]
                , (TextView) bindings[28]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (NumberPicker) bindings[12]
                , (NumberPicker) bindings[13]
                , (ConstraintLayout) bindings[31]
                , (AppCompatButton) bindings[15]
                , (LottieAnimationView) bindings[37]
                , (ImageView) bindings[29]
                , (ImageView) bindings[32]
                , (ImageView) bindings[27]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (CardView) bindings[5]
                , (ImageView) bindings[7]
                , (SwitchCompat) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (ImageView) bindings[17]
                , (TextView) bindings[33]
                , (TextView) bindings[24]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[30]
        );
        // Marks everything dirty until invalidateAll below replaces the value with 1 and schedules
        // the first binding pass.
        mDirtyFlags = -1;
        // Clears the tag on timeLayout, then attaches this binding to the root view through
        // setRootTag so the binding can be found from that view.
        timeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds11.constraintLayout3, 1);
        sViewsWithIds.put(ViewIds11.title, 2);
        sViewsWithIds.put(ViewIds11.screenTimeSwitch, 3);
        sViewsWithIds.put(ViewIds11.nested, 4);
        sViewsWithIds.put(ViewIds11.screenTimeCard, 5);
        sViewsWithIds.put(ViewIds11.clScreenTime, 6);
        sViewsWithIds.put(ViewIds11.screenTimeIcon, 7);
        sViewsWithIds.put(ViewIds11.tvScreenTime, 8);
        sViewsWithIds.put(ViewIds11.stArrow, 9);
        sViewsWithIds.put(ViewIds11.llTimePicker, 10);
        sViewsWithIds.put(ViewIds11.constrain, 11);
        sViewsWithIds.put(ViewIds11.numberPickerHour, 12);
        sViewsWithIds.put(ViewIds11.numberPickerMin, 13);
        sViewsWithIds.put(ViewIds11.textView, 14);
        sViewsWithIds.put(ViewIds11.positiveButton, 15);
        sViewsWithIds.put(ViewIds11.crossLimitDialog, 16);
        sViewsWithIds.put(ViewIds11.title_img, 17);
        sViewsWithIds.put(ViewIds11.header_text, 18);
        sViewsWithIds.put(ViewIds11.sub_text, 19);
        sViewsWithIds.put(ViewIds11.sub_text_harmfull, 20);
        sViewsWithIds.put(ViewIds11.img, 21);
        sViewsWithIds.put(ViewIds11.clAppTime, 22);
        sViewsWithIds.put(ViewIds11.appTimeIcon, 23);
        sViewsWithIds.put(ViewIds11.tvAppTime, 24);
        sViewsWithIds.put(ViewIds11.atArrow, 25);
        sViewsWithIds.put(ViewIds11.clReport, 26);
        sViewsWithIds.put(ViewIds11.reportIcons, 27);
        sViewsWithIds.put(ViewIds11.headerText, 28);
        sViewsWithIds.put(ViewIds11.reportArrow, 29);
        sViewsWithIds.put(ViewIds11.vgAds, 30);
        sViewsWithIds.put(ViewIds11.pinnedLayout, 31);
        sViewsWithIds.put(ViewIds11.reportIcon, 32);
        sViewsWithIds.put(ViewIds11.topText, 33);
        sViewsWithIds.put(ViewIds11.button, 34);
        sViewsWithIds.put(ViewIds11.reportSubText, 35);
        sViewsWithIds.put(ViewIds11.reportSubTextSecond, 36);
        sViewsWithIds.put(ViewIds11.progressBar, 37);
        sViewsWithIds.put(ViewIds11.disableLayout, 38);
        sViewsWithIds.put(ViewIds11.guideline, 39);
    }
}
