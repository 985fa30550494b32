/*
 * Abstract data-binding class for the Google sign-in fragment layout: it exposes that layout's
 * views as public final fields and inflates the layout through ViewDataBinding. A subclass
 * supplies the views to the constructor, and the two inflate methods differ only in which binding
 * component they pass on.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GoogleSignInFragmentBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final AppCompatButton signInButton;

    public final ConstraintLayout containerLayout;

    public final RadioGroup radioGroup;

    public final ImageView logoImage;

    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Views arrive in this parameter order, not the field order, so a subclass must pass title,
     * subtitle, guideline, button, container, radio group, then logo.
     */
    protected GoogleSignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, Guideline guideline, AppCompatButton signInButton, ConstraintLayout containerLayout
        , RadioGroup radioGroup, ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guideline = guideline;
        this.signInButton = signInButton;
        this.containerLayout = containerLayout;
        this.radioGroup = radioGroup;
        this.logoImage = logoImage;
    }

    @NonNull
    @Deprecated
    public static GoogleSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates LayoutIds2.fragment_google_sign_in and returns its binding,
        // typed as this class.
        return inflateInternal(inflater, LayoutIds2.fragment_google_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static GoogleSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component that DataBindingUtil holds for the whole
        // application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
