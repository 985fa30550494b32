/*
 * Data-binding class for the anti-theft sign-up fragment layout, holding final references to its
 * buttons, text inputs, spinners, labels and constraint containers, all marked non-null. Concrete
 * subclasses hand the root and views to the protected constructor, which forwards binding
 * component, root and local field count to ViewDataBinding. Callers get an instance through
 * inflate, which passes DataBindingUtil's default component to inflateWithComponent; that asks
 * ViewDataBinding.inflateInternal for LayoutIds12.fragment_anti_theft_sign_up with no parent and
 * casts the result to this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAntiTheftSignUpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final TextView errorText;

    /**
     * nameInput and phoneInput are plain EditText while the email, password and confirm fields are
     * AppCompatEditText, so code treating all inputs alike must use the common EditText type.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final AppCompatEditText confirmInput;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final ConstraintLayout spinnerLayout;

    @NonNull
    public final Spinner countrySpinner;

    @NonNull
    public final Spinner stateSpinner;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Arguments are assigned by position, so two views of the same type, such as two TextViews or
     * two Spinners, can be swapped without any compile error and end up bound to the wrong fields.
     */
    protected FragmentAntiTheftSignUpBinding(Object _bindingComponent, 
            View _root, int _localFieldCount,
            AppCompatButton submitButton, TextView titleText,
            AppCompatEditText emailInput, ImageView logoImage, ImageView iconImage,
            AppCompatEditText passwordInput, TextView errorText, EditText nameInput,
            TextView hintText, EditText phoneInput, TextView linkText,
            TextView footerText, ConstraintLayout formLayout, Guideline guideline,
            ConstraintLayout contentLayout, ConstraintLayout headerLayout,
            ConstraintLayout buttonLayout, AppCompatEditText confirmInput,
            TextView messageText, AppCompatButton cancelButton, ConstraintLayout spinnerLayout,
            Spinner countrySpinner, Spinner stateSpinner, TextView labelOne, TextView labelTwo,
            TextView labelThree) {
        // Binding component, root and local field count go to ViewDataBinding before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.nameInput = nameInput;
        this.hintText = hintText;
        this.phoneInput = phoneInput;
        this.linkText = linkText;
        this.footerText = footerText;
        this.formLayout = formLayout;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.buttonLayout = buttonLayout;
        this.confirmInput = confirmInput;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.spinnerLayout = spinnerLayout;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Deprecated
    public static FragmentAntiTheftSignUpBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToParent is false, so the inflated root is attached
        // nowhere; the caller must add getRoot() to its hierarchy. The cast holds only if the
        // layout's generated binding is this type.
        return (FragmentAntiTheftSignUpBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds12.fragment_anti_theft_sign_up, null, false, component);
    }

    /**
     * Inflates the layout that this {@code ViewDataBinding} represents.
     * @param inflater The {@code LayoutInflater} used to inflate the layout.
     * @return An {@code ViewDataBinding} with this layout bound to the root view of the
     * inflated {@code View}.
     */
    @NonNull
    public static FragmentAntiTheftSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil's default component may be null when none was set, and is passed on as
        // is.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
