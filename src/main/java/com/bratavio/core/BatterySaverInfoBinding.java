/*
 * Abstract data-binding class for the battery saver info layout, exposing the layout's views as
 * public final fields. The static inflate methods create a concrete instance through the
 * data-binding library, using the layout resource id. The layout binds no variables and no
 * observable fields, so setVariable and onFieldChange always return false.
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

public abstract class BatterySaverInfoBinding extends ViewDataBinding {
    public final TextView description;
    public final Guideline guideline;
    public final ImageView image;
    public final RelativeLayout bottomLayout;
    public final AppCompatButton proceedButton;
    public final ConstraintLayout rootLayout;
    public final TextView title;

    /**
     * The views are passed in by the concrete subclass in this parameter order, which differs from
     * the field order. Two TextViews are among them, so mixing up the order would swap description
     * and title without a compile error.
     */
    protected BatterySaverInfoBinding(Object obj, View view, int i, Guideline guideline, ImageView image, TextView description, TextView title, ConstraintLayout rootLayout, AppCompatButton proceedButton, RelativeLayout bottomLayout) {
        super(obj, view, i);
        this.guideline = guideline;
        this.image = image;
        this.description = description;
        this.title = title;
        this.rootLayout = rootLayout;
        this.proceedButton = proceedButton;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Overload for callers that supply their own binding component; the three-argument form passes
     * the global default component instead.
     */
    @Deprecated
    public static BatterySaverInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (BatterySaverInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources2.fragment_battery_saver_info, viewGroup, attachToParent, obj);
    }

    public static BatterySaverInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observables are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
