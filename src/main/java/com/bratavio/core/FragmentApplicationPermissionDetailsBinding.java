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

/**
 * Data binding for fragment_application_permission_details. The view fields are declared below the
 * inflate methods, and each is assigned once in the constructor.
 */
public abstract class FragmentApplicationPermissionDetailsBinding extends ViewDataBinding {

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    /**
     * Parameter order does not follow field order. The first AppCompatButton becomes
     * positiveButton and the second negativeButton. The last two TextViews are headerText, then
     * footerText, so callers must keep this order.
     */
    protected FragmentApplicationPermissionDetailsBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, Guideline guideline, View view2, AppCompatButton appCompatButton, RecyclerView recyclerView, AppCompatButton appCompatButton2, TextView textView4, TextView textView5) {
        super(obj, view, i);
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
     * Inflates with the default binding component; z is the attach-to-parent flag.
     */
    public static FragmentApplicationPermissionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplicationPermissionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentApplicationPermissionDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, ActivityLayoutIds.fragment_application_permission_details, viewGroup, z, obj);
    }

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
