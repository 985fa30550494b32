/*
 * Holds direct references to nine views of one inflated layout, and inflates that layout,
 * LayoutIds3.fragment_phone_boost_everything_alright, through the data binding runtime. The class
 * is abstract, so a concrete subclass supplies the views to the constructor. The overrides here
 * reject every binding variable and report no observed field change.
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

public abstract class PhoneBoostEverythingAlrightBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView footerView;
    public final Guideline endGuideline;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final Guideline startGuideline;
    public final TextView subtitleView;
    public final TextView titleView;

    @Deprecated
    public static PhoneBoostEverythingAlrightBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (PhoneBoostEverythingAlrightBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds3.fragment_phone_boost_everything_alright, parent, attachToParent, component);
    }

    /**
     * Uses DataBindingUtil's default component, so callers need not pass one.
     */
    public static PhoneBoostEverythingAlrightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three TextViews, two ConstraintLayouts and two Guidelines share types, so swapped
     * arguments still compile yet bind the wrong views. Callers must follow this parameter order,
     * which differs from the field order.
     */
    protected PhoneBoostEverythingAlrightBinding(Object component, View view, int fieldCount,
                                                 TextView titleView,
                                                 AppCompatButton actionButton,
                                                 ConstraintLayout rootLayout,
                                                 ImageView iconImage,
                                                 TextView subtitleView,
                                                 ConstraintLayout contentLayout,
                                                 Guideline startGuideline,
                                                 Guideline endGuideline,
                                                 TextView footerView) {
        super(component, view, fieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.footerView = footerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller no variable id was consumed, whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change triggers a rebind of the views.
        return false;
    }
}
