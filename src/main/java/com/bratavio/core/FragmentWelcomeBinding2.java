/*
 * Abstract data-binding base for the welcome layout, exposing fourteen view references as public
 * final fields for subclasses to fill and callers to read. The static inflate methods pass the
 * LayoutIds13.fragment_welcome layout to inflateInternal and cast the result. That cast throws
 * ClassCastException unless the binding produced for that layout is a subclass of this type.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelcomeBinding2 extends ViewDataBinding {

    public final CheckBox agreeCheckBox;

    public final ConstraintLayout contentLayout;

    public final TextView descriptionText;

    public final ConstraintLayout headerLayout;

    public final LinearLayout linearContainer;

    public final AppCompatButton proceedButton;

    public final TextView secureMessageText;

    public final TextView subtitleText;

    public final ScrollView scrollContainer;

    public final ConstraintLayout toolbarLayout;

    public final TextView titleText;

    public final ImageView wifiIconImage;

    public final TextView warningSubText;

    public final TextView warningText;

    /**
     * Constructor arguments follow a different order from the field declarations. Six TextViews
     * and three ConstraintLayouts share types, so passing two of them swapped still compiles but
     * wires the wrong views; for example, textView4 becomes warningText and textView5 becomes
     * warningSubText.
     */
    protected FragmentWelcomeBinding2(Object bindingComponent, View view, int localFieldCount, TextView textView, TextView textView2, CheckBox checkBox, TextView textView3, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ConstraintLayout constraintLayout2, ScrollView scrollView, TextView textView4, LinearLayout linearLayout, TextView textView5, TextView textView6, ConstraintLayout constraintLayout3, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.agreeCheckBox = checkBox;
        this.descriptionText = textView3;
        this.headerLayout = constraintLayout;
        this.proceedButton = appCompatButton;
        this.contentLayout = constraintLayout2;
        this.scrollContainer = scrollView;
        this.warningText = textView4;
        this.linearContainer = linearLayout;
        this.warningSubText = textView5;
        this.secureMessageText = textView6;
        this.toolbarLayout = constraintLayout3;
        this.wifiIconImage = imageView;
    }

    @Deprecated
    public static FragmentWelcomeBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // bindingComponent is handed to inflateInternal unchanged; only the returned binding is
        // cast.
        return (FragmentWelcomeBinding2) inflateInternal(layoutInflater, LayoutIds13.fragment_welcome, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * attachToParent decides whether the inflated root is attached to viewGroup.
     */
    public static FragmentWelcomeBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
