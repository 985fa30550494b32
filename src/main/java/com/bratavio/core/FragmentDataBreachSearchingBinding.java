/*
 * Declares the data-binding class for the fragment_data_breach_searching layout and exposes its
 * seven views as final fields, so callers reach them without lookups. Concrete subclasses supply
 * the binding logic and pass the views to the constructor. inflate hands off to inflateWithObject
 * with the default binding component, and that method inflates the layout by its resource id and
 * casts the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentDataBreachSearchingBinding extends ViewDataBinding {
    public final TextView messageText;

    public final ImageView iconImage;

    public final Guideline guideline;

    public final AppCompatButton actionButton;

    public final TextView statusText;

    public final LottieAnimationView animationView;

    public final TextView titleText;

    protected FragmentDataBreachSearchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TextView messageText, ImageView iconImage, Guideline guideline,
                                                 AppCompatButton actionButton, TextView statusText,
                                                 LottieAnimationView animationView, TextView titleText) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.animationView = animationView;
        this.titleText = titleText;
    }

    @Deprecated
    public static FragmentDataBreachSearchingBinding inflateWithObject(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the inflated view is added to root right away.
        return (FragmentDataBreachSearchingBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds11.fragment_data_breach_searching,
                root,
                attachToRoot,
                component);
    }

    public static FragmentDataBreachSearchingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the app-wide default binding component, so callers don't have to pass one.
        return inflateWithObject(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
