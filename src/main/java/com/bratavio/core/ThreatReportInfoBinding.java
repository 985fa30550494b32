/*
 * An abstract data binding for a threat report info layout that exposes its seven views as final
 * fields, each set once by the constructor. Both inflate methods build an instance from one fixed
 * layout id through ViewDataBinding.inflateInternal. The three-argument overload supplies the
 * default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreatReportInfoBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView descriptionText;
    public final Guideline guideline;
    public final RelativeLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView threatImage;

    /**
     * Parameters arrive in a different order from the field declarations, for example the image
     * before the button, so callers must pass views in this order.
     */
    protected ThreatReportInfoBinding(Object obj, View view, int i, Guideline guideline, ImageView imageView, AppCompatButton appCompatButton, TextView textView, TextView textView2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.guideline = guideline;
        this.threatImage = imageView;
        this.actionButton = appCompatButton;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.rootLayout = constraintLayout;
        this.contentLayout = relativeLayout;
    }

    /**
     * Passes DataBindingUtil's default component to the four-argument overload.
     */
    public static ThreatReportInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreatReportInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if inflateInternal returns a subclass of this type for that layout
        // id.
        return (ThreatReportInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_threat_report_info, root, attachToRoot, component);
    }
}
