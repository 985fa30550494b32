/*
 * Abstract data-binding base for the activity_system_setting_permissions layout. It holds 24
 * public final view references that a subclass passes into the constructor. inflate uses the
 * default binding component, and inflateWithComponent inflates the layout without attaching it to
 * a parent.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SystemSettingPermissionsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final Guideline startGuideline;
    public final RecyclerView itemsRecycler;
    public final ImageView backImage;
    public final ConstraintLayout headerLayout;
    public final TextView headerText;
    public final LinearLayout buttonsLayout;
    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final ImageView statusImage;
    public final TextView descriptionText;
    public final AppCompatButton primaryButton;
    public final ConstraintLayout footerLayout;
    public final AppCompatButton secondaryButton;
    public final TextView messageText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView footerText;
    public final Toolbar toolbar;
    public final ImageView closeImage;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Parameters are assigned in declaration order, so a subclass must pass the views in exactly
     * this sequence. Swapping two views of the same type still compiles but wires the wrong view.
     * The int goes to ViewDataBinding as the observed local field count.
     */
    protected SystemSettingPermissionsBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, Guideline guideline, RecyclerView recyclerView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView2, LinearLayout linearLayout, NestedScrollView nestedScrollView, TextView textView3, ImageView imageView3, TextView textView4, AppCompatButton appCompatButton, ConstraintLayout constraintLayout3, AppCompatButton appCompatButton2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, Toolbar toolbar2, ImageView imageView4, View view2, View view3) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.contentLayout = constraintLayout;
        this.startGuideline = guideline;
        this.itemsRecycler = recyclerView;
        this.backImage = imageView2;
        this.headerLayout = constraintLayout2;
        this.headerText = textView2;
        this.buttonsLayout = linearLayout;
        this.scrollView = nestedScrollView;
        this.subtitleText = textView3;
        this.statusImage = imageView3;
        this.descriptionText = textView4;
        this.primaryButton = appCompatButton;
        this.footerLayout = constraintLayout3;
        this.secondaryButton = appCompatButton2;
        this.messageText = textView5;
        this.detailText = textView6;
        this.hintText = textView7;
        this.footerText = textView8;
        this.toolbar = toolbar2;
        this.closeImage = imageView4;
        this.topDivider = view2;
        this.bottomDivider = view3;
    }

    @Deprecated
    public static SystemSettingPermissionsBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // A null parent and false for attach give a detached root. The cast assumes this layout
        // produces a SystemSettingPermissionsBinding.
        return (SystemSettingPermissionsBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds2.activity_system_setting_permissions, null, false, obj);
    }

    public static SystemSettingPermissionsBinding inflate(LayoutInflater layoutInflater) {
        // DataBindingUtil.getDefaultComponent returns the component set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
