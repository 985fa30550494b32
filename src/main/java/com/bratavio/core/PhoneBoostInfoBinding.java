/*
 * Gives typed access to six views of one layout through a data-binding class. The constructor
 * stores each view in a public final field, and both inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, either with the default binding component or with one the
 * caller supplies. The class declares no binding variables and tracks no observable fields, so it
 * never reacts to variable or field changes.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneBoostInfoBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView descriptionView;
    public final Guideline guideline;
    public final ImageView imageView;
    public final FrameLayout nativeAds;
    public final TextView textView;

    /**
     * The parameter order differs from the field order: textView2 becomes descriptionView and
     * frameLayout becomes nativeAds.
     */
    protected PhoneBoostInfoBinding(Object bindingComponent, View view, int localFieldCount, Guideline guideline, ImageView imageView, TextView textView, FrameLayout frameLayout, AppCompatButton appCompatButton, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.textView = textView;
        this.nativeAds = frameLayout;
        this.actionButton = appCompatButton;
        this.descriptionView = textView2;
    }

    /**
     * attachToParent is as in LayoutInflater. The default binding component is used.
     */
    public static PhoneBoostInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneBoostInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on the binding produced for this layout id being a
        // PhoneBoostInfoBinding.
        return (PhoneBoostInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds3.fragment_phone_boost_info, viewGroup, attachToParent, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is reported as not handled and triggers no
        // rebind.
        return false;
    }
}
