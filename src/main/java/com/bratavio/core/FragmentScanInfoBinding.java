/*
 * Serves as the data-binding base for the fragment_scan_info layout. It holds final references to
 * its title, body and footer text, image, action button, two containers and a guideline.
 * Subclasses pass the inflated views to the constructor. The static inflate methods load the
 * layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScanInfoBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView bodyText;
    public final FrameLayout containerLayout;
    public final LinearLayout contentLayout;
    public final TextView footerText;
    public final ImageView infoImage;
    public final TextView titleText;
    public final Guideline topGuideline;

    /**
     * The views must arrive in this parameter order. They are stored as final fields, so a binding
     * keeps the same view objects for its whole life.
     */
    protected FragmentScanInfoBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, Guideline topGuideline, ImageView infoImage, AppCompatButton actionButton, TextView bodyText, LinearLayout contentLayout, FrameLayout containerLayout, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.topGuideline = topGuideline;
        this.infoImage = infoImage;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
    }

    @Deprecated
    public static FragmentScanInfoBinding inflateWithObject(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentScanInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_scan_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes the default component from DataBindingUtil, which is only set if the app has
     * registered one.
     */
    public static FragmentScanInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithObject(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
