/*
 * Data binding for the transfer ownership device list layout. It exposes the layout's radio button
 * and accepts a TransferOwnershipViewModel, and concrete subclasses supply setViewModel.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TransferOwnershipDeviceListBinding extends ViewDataBinding {
    protected TransferOwnershipViewModel viewModel;
    public final RadioButton radioButton;

    protected TransferOwnershipDeviceListBinding(Object obj, View view, int i, RadioButton radioButton) {
        super(obj, view, i);
        this.radioButton = radioButton;
    }

    @Deprecated
    public static TransferOwnershipDeviceListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (TransferOwnershipDeviceListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.transfer_ownership_device_list, viewGroup, z, obj);
    }

    /**
     * Passes the default binding component from DataBindingUtil to the four-argument overload.
     */
    public static TransferOwnershipDeviceListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(TransferOwnershipViewModel transferOwnershipViewModel);
}
