/*
 * Binds a fifteen-view scanning layout, two of whose views are included threat data cards with
 * their own bindings. The static tables tell mapBindings which slot of the views array each view
 * fills. The private constructor casts those slots into base class fields, registers both included
 * bindings and forces a first full rebind. This binding keeps only a dirty flag and passes the
 * actual binding work to the two included sections.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class ScanningLayoutBinding extends ScanningLayoutBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Fifteen matches the array size given to mapBindings; slot 1, a LinearLayout, hosts two
        // threat_data_card includes placed in slots 2 and 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1, new String[]{"threat_data_card", "threat_data_card"}, new int[]{2, 3}, new int[]{LayoutIds6.threat_data_card, LayoutIds6.threat_data_card});
        VIEW_IDS = new SparseIntArray();
        // Views found by id fill slots 4 through 14; slot 0 is the root.
        VIEW_IDS.put(ThreatListViewIds.nested, 4);
        VIEW_IDS.put(ThreatListViewIds.scanning_animation, 5);
        VIEW_IDS.put(ThreatListViewIds.scan_illustration, 6);
        VIEW_IDS.put(ThreatListViewIds.scan_percent, 7);
        VIEW_IDS.put(ThreatListViewIds.scanning_applications, 8);
        VIEW_IDS.put(ThreatListViewIds.quarantine_threads, 9);
        VIEW_IDS.put(ThreatListViewIds.card_layout, 10);
        VIEW_IDS.put(ThreatListViewIds.view, 11);
        VIEW_IDS.put(ThreatListViewIds.bottom_layout, 12);
        VIEW_IDS.put(ThreatListViewIds.stopScanButton, 13);
        VIEW_IDS.put(ThreatListViewIds.vgAds, 14);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starting at -1 marks every bit dirty until the first executeBindings; 0 means nothing is
     * pending.
     */
    private long pendingFlags = -1L;

    public ScanningLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset under the lock, then each included section runs its own pending
            // bindings outside it.
            pendingFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(resolvedSection);
        ViewDataBinding.executeBindingsOn(unresolvedSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding or either included section is dirty; the lock covers
            // only this object's flag.
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (resolvedSection.hasPendingBindings()) {
            return true;
        }
        if (unresolvedSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.resolvedSection.setLifecycleOwner(lifecycleOwner);
        this.unresolvedSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two includes are observed, and they rebind themselves.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 marks this binding dirty; the included sections are invalidated
            // separately before a rebind is requested.
            pendingFlags = 4L;
        }
        resolvedSection.invalidateAll();
        unresolvedSection.invalidateAll();
        requestRebind();
    }

    private ScanningLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // These indices must agree with INCLUDES and VIEW_IDS; 2 is the local field count, one per
        // included binding.
        super(bindingComponent, root, 2, (LinearLayout) views[12],
                (ConstraintLayout) views[10], (ScrollView) views[4], (TextView) views[9],
                (ScreenContentBinding) views[2], (ImageView) views[6], (TextView) views[7],
                (LottieAnimationView) views[5], (TextView) views[8], (LinearLayout) views[1],
                (AppCompatButton) views[13], (ScreenContentBinding) views[3], (RelativeLayout) views[14],
                (View) views[11]);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        setContainedBinding(resolvedSection);
        percentText.setTag(null);
        setContainedBinding(unresolvedSection);
        setRootTag(root);
        // Starts fully dirty so the first pass executes every binding.
        invalidateAll();
    }
}
