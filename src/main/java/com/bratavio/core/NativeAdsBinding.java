/*
 * Data binding for an ad card with a title TextView and a FrameLayout ad slot; with no variables,
 * binding only clears dirty flags.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class NativeAdsBinding extends FeatureSubItemAdCardBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the title and native ads view ids to slots 1 and 2 of the three-slot array from
     * mapBindings; slot 0 is handed on as the ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.adsTitleText, 1);
        viewIdMap.put(ViewIds.nativeAds, 2);
    }

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true until executeBindings sets it to
     * 0; every access is synchronized on this.
     */
    private long dirtyFlags = -1;

    public NativeAdsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Marks a pending rebind with bit 0x2 before requestRebind schedules it.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    private NativeAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
        );
        // Clears the card layout's tag and sets the root tag, then queues the first rebind through
        // invalidateAll.
        this.adCardLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
