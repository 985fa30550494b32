/*
 * Abstract data-binding base for the purchase details fragment layout. It keeps final references
 * to the guideline, the price, title, description and total texts, the purchase button and two
 * divider views, and its static inflate methods build it from the fragment_purchase_details layout
 * id. It declares no view-model setter.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPurchaseDetailsBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final View divider;
    public final View footerDivider;
    public final Guideline guideline;
    public final TextView priceText;
    public final AppCompatButton purchaseButton;
    public final TextView titleText;
    public final TextView totalText;

    /**
     * Runs the ViewDataBinding constructor, then stores each view. The parameter order differs
     * from the field order, so callers must pass views in the parameter-list order.
     */
    protected FragmentPurchaseDetailsBinding(Object bindingComponent, View view, int localFieldCount, Guideline guideline,
                                             TextView priceText, TextView titleText, TextView descriptionText,
                                             TextView totalText, AppCompatButton purchaseButton,
                                             View divider, View footerDivider) {
        super(bindingComponent, view, localFieldCount);
        this.guideline = guideline;
        this.priceText = priceText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.totalText = totalText;
        this.purchaseButton = purchaseButton;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    /**
     * The cast assumes the binding created for this layout id is a FragmentPurchaseDetailsBinding;
     * otherwise it throws ClassCastException.
     */
    @Deprecated
    public static FragmentPurchaseDetailsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return (FragmentPurchaseDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.fragment_purchase_details, container, attachToParent, bindingComponent);
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default binding component.
     */
    public static FragmentPurchaseDetailsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
