/*
 * Binds one row of a device list for ownership transfer, made of a root LinearLayout, a TextView
 * and a RadioButton handed to the superclass. The TextView shows the view model's device name.
 * dirtyFlags records pending work: bit 1 is set by setViewModel and bit 2 by invalidateAll.
 * executeBindings takes and clears those bits under the object's lock and then refreshes the text
 * if either bit was set. Only the RadioButton is looked up by view id; the root and the TextView
 * are found through their binding tags.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeviceRadioBinding extends TransferOwnershipDeviceListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    private final TextView textView;

    // --- Static initializer ---

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array is the radio button, which the private constructor passes
        // to the superclass.
        sViewsWithIds.put(ViewIds6.deviceRadioBtn, 2);
    }

    // --- ViewDataBinding overrides ---

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String deviceName = null;
        TransferOwnershipViewModel transferOwnershipViewModel = super.viewModel;

        // The mask 3 covers both pending bits. For example, after setViewModel the flags are 1,
        // and 1 & 3 = 1, so the text is refreshed. With a null view model deviceName stays null
        // and the TextView is cleared.
        long updateMask = localFlags & 3;
        if (updateMask != 0 && transferOwnershipViewModel != null) {
            deviceName = transferOwnershipViewModel.getDeviceName();
        }

        if (updateMask != 0) {
            TextViewBindingAdapter.setText(this.textView, deviceName);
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

    // --- Variable setter and invalidation ---

    @Override
    public void setViewModel(TransferOwnershipViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any other pending bits are replaced by 2, which
            // still falls inside executeBindings' mask.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // --- Constructors ---

    public DeviceRadioBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: 0 is the root LinearLayout, 1 is the TextView and 2 is the
        // RadioButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceRadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below sets the flags to 2.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not bound.
        if (BR.viewModel == variableId) {
            setViewModel((TransferOwnershipViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never triggers a rebind.
        return false;
    }
}
