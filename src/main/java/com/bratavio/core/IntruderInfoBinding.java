/*
 * Data-binding base for the fragment_intruder_info layout. It holds final references to the
 * layout's views, set once in the constructor, and inflates the layout through ViewDataBinding.
 * The casts in inflate need inflateInternal to return an instance of this type. The layout has no
 * variables and no observed fields, so setVariable and onFieldChange both return false.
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

public abstract class IntruderInfoBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final Guideline guideline;
    public final ImageView imageView;
    public final TextView messageText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton  secondaryButton;
    public final TextView titleText;

    public final AppCompatButton  closeButton;

    /**
     * The parameter order differs from the field order, and the ConstraintLayout argument is
     * stored as container. localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected IntruderInfoBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView imageView, ConstraintLayout constraintLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText, TextView messageText, AppCompatButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.container = constraintLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    @Deprecated
    public static IntruderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // This overload lets the caller supply a binding component; the cast throws
        // ClassCastException if the inflated binding is of another type.
        return (IntruderInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_intruder_info, root, attachToRoot, component);
    }

    public static IntruderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that the given variable id was not handled.
        return false;
    }

    /**
     * Returning false tells ViewDataBinding that no field change calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
