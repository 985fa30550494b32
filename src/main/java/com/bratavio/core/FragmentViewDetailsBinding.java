/*
 * Abstract data-binding class for the fragment_view_details layout: it holds final references to
 * that layout's views (two buttons, title and password texts, an expandable list, an image and a
 * guideline) and inflates the layout into a binding. Callers use the three-argument inflate, which
 * supplies DataBindingUtil's default component and delegates to the four-argument form; that form
 * calls ViewDataBinding.inflateInternal with LayoutIds6.fragment_view_details and casts the
 * result.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentViewDetailsBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ImageView imageView;
    public final AppCompatButton cancelButton;
    public final AppCompatButton proceedButton;
    public final TextView titleText;
    public final TextView passwordText;
    public final ExpandableListView fieldsList;

    /**
     * Subclasses pass in the views they have already located; localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected FragmentViewDetailsBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView imageView, AppCompatButton cancelButton, AppCompatButton proceedButton, TextView titleText, TextView passwordText, ExpandableListView fieldsList) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.cancelButton = cancelButton;
        this.proceedButton = proceedButton;
        this.titleText = titleText;
        this.passwordText = passwordText;
        this.fieldsList = fieldsList;
    }

    /**
     * The cast holds only if the layout inflates to this binding type; attachToRoot decides
     * whether the inflated view is added to root.
     */
    @Deprecated
    public static FragmentViewDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentViewDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_view_details, root, attachToRoot, component);
    }

    public static FragmentViewDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return FragmentViewDetailsBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
