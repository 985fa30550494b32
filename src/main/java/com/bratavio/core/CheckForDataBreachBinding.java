/*
 * Abstract data-binding class for the data-breach check layout. It holds the header, content,
 * email input, option group and action button as public final fields. Inflation goes through the
 * data-binding library using the layout resource id, and a concrete subclass supplies the views.
 * The layout binds no variables or observables, so setVariable and onFieldChange always return
 * false.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckForDataBreachBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText emailInput;
    public final Guideline guideline;
    public final ImageView icon;
    public final RelativeLayout headerLayout;
    public final TextView message;
    public final RadioButton option;
    public final RadioGroup optionGroup;
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Views arrive in this parameter order, not the field order. The two ConstraintLayouts and the
     * three TextViews share types, so a misordered subclass call would compile and silently swap
     * them.
     */
    protected CheckForDataBreachBinding(Object obj, View view, int i, ConstraintLayout rootLayout, AppCompatButton actionButton, RadioButton option, AppCompatEditText emailInput, Guideline guideline, TextView message, ImageView icon, ConstraintLayout contentLayout, RelativeLayout headerLayout, RadioGroup optionGroup, TextView title, TextView subtitle) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.option = option;
        this.emailInput = emailInput;
        this.guideline = guideline;
        this.message = message;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.optionGroup = optionGroup;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * For callers passing their own binding component. The cast relies on the inflated layout
     * producing a binding of this type.
     */
    @Deprecated
    public static CheckForDataBreachBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (CheckForDataBreachBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds11.fragment_check_for_data_breach, viewGroup, attachToParent, obj);
    }

    /**
     * Falls back to the component registered globally with DataBindingUtil.
     */
    public static CheckForDataBreachBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so no field change schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
