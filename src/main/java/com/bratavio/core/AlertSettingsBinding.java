/*
 * Data binding for a settings layout with one switch and two text views. The constructor finds the
 * views by ID, hands them to the superclass and marks itself dirty. No variables or observable
 * fields exist, so a rebind only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class AlertSettingsBinding extends SettingsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings gets 4 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.enable_AlertOnCameraAndMicrophone, 1);
        sViewsWithIds.put(ViewIds.camera_alert, 2);
        sViewsWithIds.put(ViewIds.mic_alert, 3);
    }
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AlertSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the switch and slots 2 and 3 are the text views, passed in the superclass's
        // parameter order. Changing sViewsWithIds means changing these indexes and casts too.
        super(bindingComponent, root, 0, (TextView) bindings[2]
                , (SwitchMaterial) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
