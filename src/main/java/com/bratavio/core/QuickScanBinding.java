/*
 * Concrete data binding for the quick scan screen. The static block describes 24 view slots: two
 * included threat_data_card layouts at slots 2 and 3, and view ids for slots 4 to 23. mapBindings
 * then fills an array that the private constructor casts into the fields of the parent
 * QuickScanResultBinding. The binding declares no variables and observes no fields, so its own
 * work is tracking a dirty flag and forwarding binding, pending checks and invalidation to the
 * included resultView and detailView bindings.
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

import com.airbnb.lottie.LottieAnimationView;

public class QuickScanBinding extends QuickScanResultBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // 24 is the total number of slots in the bindings array, and it must match the count
        // passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        String[] includeNames = {"threat_data_card","threat_data_card"};
        int[] includeIds = {2,3};
        int[] includeLayoutRes = new int[]{LayoutIds6.threat_data_card, LayoutIds6.threat_data_card};
        // The includes hang off the view at slot 1, and each include name pairs with the slot at
        // the same position in includeIds, so the two threat_data_card copies get separate
        // bindings at slots 2 and 3.
        sIncludes.setIncludes(1, includeNames,includeIds, includeLayoutRes);

        // Maps each view id to its slot in the bindings array, starting at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ThreatListViewIds.quick_scan, 4);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_constraintLayout, 5);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_scroll_View, 6);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_top_layout, 7);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_animation, 8);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_pattern_img, 9);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_risk_pattern_img1, 10);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_risk_pattern_img2, 11);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_success_animation, 12);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_success_illustration, 13);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_alert_illustration, 14);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_alert_animation, 15);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_mainText, 16);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_everything_is, 17);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_alright, 18);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_atRisk, 19);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_safety_msg, 20);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_card_layout, 21);
        sViewsWithIds.put(ThreatListViewIds.quick_scan_view, 22);
        sViewsWithIds.put(ThreatListViewIds.guideline, 23);
    }


    public QuickScanBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 24-element array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that hasPendingBindings and invalidateAll
            // use for it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(resultView);
        executeBindingsOn(detailView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, and the included bindings are asked only
            // if it is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultView.hasPendingBindings()) {
            return true;
        }
        if (detailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 4;
        }
        resultView.invalidateAll();
        detailView.invalidateAll();
        // The rebind is requested only after both included bindings have been invalidated as well.
        requestRebind();
    }

    private QuickScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count passed to ViewDataBinding. Each cast must match the view
        // type at its slot, or construction throws a ClassCastException.
        super(bindingComponent, root, 2
                , (Guideline) bindings[23], (ConstraintLayout) bindings[4], (LottieAnimationView) bindings[15]
                , (ImageView) bindings[14], (TextView) bindings[18], (ConstraintLayout) bindings[8], (TextView) bindings[19]
                , (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[5], (TextView) bindings[17]
                , (LinearLayout) bindings[16], (ImageView) bindings[9], (ScreenContentBinding) bindings[2]
                , (ImageView) bindings[10], (ImageView) bindings[11], (TextView) bindings[20], (ScrollView) bindings[6]
                , (LinearLayout) bindings[1], (LottieAnimationView) bindings[12], (ImageView) bindings[13]
                , (LinearLayout) bindings[7], (ScreenContentBinding) bindings[3], (View) bindings[22]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as contained in this one, so its rebinds are driven
        // through this binding.
        setContainedBinding(resultView);
        buttonRow.setTag(null);
        setContainedBinding(detailView);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
