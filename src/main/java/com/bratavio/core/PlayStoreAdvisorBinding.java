/*
 * View binding for a Play Store advisor layout, filling a 10-slot array from the root view with
 * the static id map and handing the views to the superclass; it defines no bindings of its own,
 * and its dirty flag only tracks whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;

public class PlayStoreAdvisorBinding extends PlayStoreAdvisorBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root layout; the nine mapped ids take slots 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ThreatListViewIds.playstore_advisor_layout, 1);
        sViewsWithIds.put(ThreatListViewIds.enable_playstore_advisor_text, 2);
        sViewsWithIds.put(ThreatListViewIds.enable_playstore_advisor, 3);
        sViewsWithIds.put(ThreatListViewIds.info_layout, 4);
        sViewsWithIds.put(ThreatListViewIds.infoText, 5);
        sViewsWithIds.put(ThreatListViewIds.playstore_advisor_icon, 6);
        sViewsWithIds.put(ThreatListViewIds.blurLayout, 7);
        sViewsWithIds.put(ThreatListViewIds.guideline, 8);
        sViewsWithIds.put(ThreatListViewIds.nativeAds, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Set to -1 initially, 1 by invalidateAll and 0 by executeBindings; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1;

    public PlayStoreAdvisorBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlayStoreAdvisorBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, so blurLayout's slot 7 comes first
        // and enable_playstore_advisor's slot 3 second.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind right after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll write it
        // under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
