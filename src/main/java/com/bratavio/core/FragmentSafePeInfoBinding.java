/*
 * Data-binding base class for the fragment_safe_pe_info layout. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal and cast the result to this type. The
 * constructor, called from a concrete subclass, stores the layout's views in public final fields
 * so callers can reach them directly.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSafePeInfoBinding extends ViewDataBinding {
    @Deprecated
    public static FragmentSafePeInfoBinding inflateWithDataComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataComponent) {
        return (FragmentSafePeInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds5.fragment_safe_pe_info, root, attachToRoot, dataComponent);
    }

    public static FragmentSafePeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not supply one, unlike the
        // deprecated variant that takes it explicitly.
        return inflateWithDataComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    protected FragmentSafePeInfoBinding(Object dataComponent, View root, int localFieldCount, Guideline guideline, ImageView logoImage, TextView subtitleText, TextView subtitleText2, ConstraintLayout container, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton) {
        super(dataComponent, root, localFieldCount);
        this.guideline = guideline;
        this.logoImage = logoImage;
        // The parameter order shifts names: the subtitleText argument lands in titleText and
        // subtitleText2 lands in subtitleText, so a caller must pass the views in that order.
        this.titleText = subtitleText;
        this.subtitleText = subtitleText2;
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public final Guideline guideline;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;


    public final ConstraintLayout container;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
}
