/*
 * Abstract binding base for the fragment_threat layout. It keeps final references to seven views:
 * a guideline, an image, title and description text, two buttons and a RecyclerView. A concrete
 * subclass supplies these views once the library has mapped the layout. inflate uses the default
 * binding component, while inflateWithTag takes one from the caller. Both go through
 * inflateInternal and cast the result.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThreatFragmentBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView image;
    public final TextView titleText;
    public final TextView descriptionText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; the view arguments are stored as given.
     */
    protected ThreatFragmentBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final Guideline guideline,
            final ImageView image,
            final TextView titleText,
            final TextView descriptionText,
            final AppCompatButton primaryButton,
            final AppCompatButton secondaryButton,
            final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static ThreatFragmentBinding inflateWithTag(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only if the binding the library creates for fragment_threat is a
        // ThreatFragmentBinding subclass; otherwise it throws ClassCastException.
        return (ThreatFragmentBinding) inflateInternal(inflater, LayoutRes.fragment_threat, parent, attachToParent, bindingComponent);
    }

    public static ThreatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; when false, parent may
        // still be used only to supply layout parameters.
        return inflateWithTag(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
