/*
 * Data-binding class for the application permission details screen, giving typed access to its
 * title, subtitle, header, footer and description texts, icon, guideline, divider, permission
 * RecyclerView and two buttons. Instances come from the inflate methods, which pass the layout id
 * to ViewDataBinding.inflateInternal and cast the result, and the generated constructor assigns
 * each view in argument order.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentApplicationPermissionDetailsBinding extends ViewDataBinding {

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    /**
     * Views arrive in layout order, not field order: the positive button comes eighth, before the
     * RecyclerView, and the negative button comes after it, so swapping arguments would bind the
     * wrong buttons.
     */
    protected FragmentApplicationPermissionDetailsBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, Guideline guideline, View view2, AppCompatButton appCompatButton, RecyclerView recyclerView, AppCompatButton appCompatButton2, TextView textView4, TextView textView5) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.iconImage = imageView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
        this.descriptionText = textView3;
        this.guideline = guideline;
        this.divider = view2;
        this.positiveButton = appCompatButton;
        this.permissionList = recyclerView;
        this.negativeButton = appCompatButton2;
        this.headerText = textView4;
        this.footerText = textView5;
    }

    /**
     * Inflates with the default binding component.
     */
    public static FragmentApplicationPermissionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplicationPermissionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (FragmentApplicationPermissionDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, ActivityLayoutIds.fragment_application_permission_details, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Like every view field below, it is final and assigned only in the constructor even though
     * declared after the methods.
     */
    public final View divider;

    public final TextView headerText;

    public final ImageView iconImage;

    public final Guideline guideline;

    public final TextView descriptionText;

    public final TextView subtitleText;

    public final RecyclerView permissionList;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView footerText;
}
