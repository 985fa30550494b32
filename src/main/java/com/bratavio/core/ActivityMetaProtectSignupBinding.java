/*
 * Abstract data-binding holder for a signup screen. It keeps final references to that layout's
 * buttons, text fields, spinners, images, text views, layouts, guideline and toolbar, and offers
 * static factories that inflate the layout through ViewDataBinding. A concrete subclass supplies
 * the views by calling the protected constructor. Callers get an instance through inflate, which
 * delegates to inflateWithComponent with the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMetaProtectSignupBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final AppCompatButton submitButton;
    public final EditText confirmPasswordEditText;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final AppCompatEditText emailIdEditText;
    public final AppCompatEditText passwordEditText;
    public final Spinner countrySpinner;
    public final Spinner languageSpinner;
    public final ImageView logoImage;
    public final ImageView closeIcon;
    public final ImageView arrowImage;
    public final ImageView avatarImage;
	
	public final TextView headerText;
	public final TextView errorText;
	public final TextView subtitleText;
	public final TextView termsText;
	public final TextView footerText;
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout headerLayout;
	public final ConstraintLayout footerLayout;
	public final ConstraintLayout bottomLayout;
	
	public final Guideline guideline;
	
	public final Toolbar toolbar;
	public final TextView titleText;
	public final TextView statusText;
	
	public final TextView hintText;
	public final TextView descriptionText;

    /**
     * Arguments come in a different order from the field declarations: after obj, view and i come
     * button, headerText, confirmPasswordEditText, logoImage and so on. A subclass must match this
     * parameter list, not the field list. Otherwise views of the same type, such as the two
     * AppCompatButtons or the many TextViews, would be swapped with no compile error.
     */
    protected ActivityMetaProtectSignupBinding(Object obj, View view, int i, AppCompatButton button, TextView headerText,  EditText confirmPasswordEditText, ImageView logoImage, ImageView closeIcon, AppCompatEditText emailIdEditText, TextView errorText, EditText nameInput, TextView subtitleText, EditText phoneInput, TextView termsText, TextView footerText, ConstraintLayout rootLayout, Guideline guideline, ImageView arrowImage, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ImageView avatarImage, AppCompatEditText passwordEditText, TextView hintText, AppCompatButton submitButton, ConstraintLayout bottomLayout, Spinner countrySpinner, Spinner languageSpinner, TextView titleText, TextView descriptionText, Toolbar toolbar, TextView statusText) {
        // obj, view and i go straight to ViewDataBinding as the binding component, the root view
        // and the local field count.
        super(obj, view, i);
        this.button = button;
        this.headerText = headerText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.logoImage = logoImage;
        this.closeIcon = closeIcon;
        this.emailIdEditText = emailIdEditText;
        this.errorText = errorText;
        this.nameInput = nameInput;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.termsText = termsText;
        this.footerText = footerText;
		this.rootLayout = rootLayout;
		this.guideline = guideline;
		this.arrowImage = arrowImage;
		this.contentLayout = contentLayout;
		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.avatarImage = avatarImage;
		this.passwordEditText = passwordEditText;
		this.hintText = hintText;
		this.submitButton = submitButton;
		this.bottomLayout = bottomLayout;
		this.countrySpinner = countrySpinner;
		this.languageSpinner = languageSpinner;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
		this.toolbar = toolbar;
		this.statusText = statusText;
    }

    @Deprecated
    public static ActivityMetaProtectSignupBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates the layout with no parent and attachToParent false, so the returned binding's
        // root is detached and the caller has to add it to a window or container itself; the
        // result is cast to this type.
        return (ActivityMetaProtectSignupBinding) ViewDataBinding.inflateInternal(layoutInflater, MetaProtectSignupLayout.activity_meta_protect_signup, null, false, obj);
    }

    public static ActivityMetaProtectSignupBinding inflate(LayoutInflater layoutInflater) {
        // Uses whatever default component DataBindingUtil currently holds, which is null when none
        // has been set.
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
