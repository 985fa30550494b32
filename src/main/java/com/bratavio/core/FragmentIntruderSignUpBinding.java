/*
 * Data-binding class for the fragment_intruder_sign_up layout. It exposes two buttons, an edit
 * text, four text views, a guideline and the root ConstraintLayout as final fields. The inflate
 * overloads create it through ViewDataBinding.inflateInternal. The layout has no variables and no
 * observed fields, so binding never reacts to data changes.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIntruderSignUpBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatEditText editText;
    public final TextView statusText;
    public final TextView messageText;
    public final Guideline guideline;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Views are assigned purely by parameter position, so a caller that passes them in a different
     * order would attach the wrong view to each field.
     */
    protected FragmentIntruderSignUpBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, AppCompatEditText editText, TextView statusText, TextView messageText, Guideline guideline, ConstraintLayout rootLayout, AppCompatButton secondaryButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.editText = editText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static FragmentIntruderSignUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates the layout id held in LayoutIds2 and casts the result; a binding of any other
        // type throws ClassCastException.
        return (FragmentIntruderSignUpBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds2.fragment_intruder_sign_up, viewGroup, attachToParent, bindingComponent);
    }

    public static FragmentIntruderSignUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Convenience overload that supplies DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data-binding runtime that no variable id was handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks the binding dirty or triggers a rebind.
        return false;
    }
}
