/*
 * Data-binding class for the fragment_data_breach_found layout. It holds typed references to the
 * layout's two buttons, four text views, image, guideline, linear layout and recycler view.
 * Instances come from the static inflate methods, which pass the layout resource to
 * ViewDataBinding.inflateInternal. Concrete subclasses supply the inflated views to the protected
 * constructor, which stores each one in a public final field.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDataBreachFoundBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView detailText;
    public final Guideline guideline;
    public final TextView footerText;
    public final LinearLayout contentLayout;
    public final RecyclerView itemList;
    public final AppCompatButton secondaryButton;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it as the number of observable
     * fields the binding tracks.
     */
    protected FragmentDataBreachFoundBinding(Object localObject, View root, int localFieldCount
            , AppCompatButton primaryButton, TextView titleText, ImageView iconImage
            , TextView subtitleText, TextView detailText, Guideline guideline
            , TextView footerText, LinearLayout contentLayout, RecyclerView itemList
            , AppCompatButton secondaryButton) {
        super(localObject, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.guideline = guideline;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil. When attachToParent is
     * true, the inflated root is added to parent.
     */
    public static FragmentDataBreachFoundBinding inflate(LayoutInflater layoutInflaterLocal, ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflaterLocal, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload lets the caller pass the binding component explicitly instead of using the
     * default.
     */
    @Deprecated
    public static FragmentDataBreachFoundBinding inflate(LayoutInflater layoutInflaterLocal, ViewGroup parent, boolean attachToParent
            , Object obj) {
        return ViewDataBinding.<FragmentDataBreachFoundBinding>inflateInternal(layoutInflaterLocal, R.layout.fragment_data_breach_found, parent, attachToParent, obj);
    }

}
