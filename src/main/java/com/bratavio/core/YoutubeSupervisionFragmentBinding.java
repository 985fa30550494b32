/*
 * Base data-binding class for the fragment_youtube_supervision layout: it exposes the layout's
 * views, including two RecyclerViews, a SwitchMaterial and a Lottie animation, as final public
 * fields, and inflates the layout through ViewDataBinding.inflateInternal. No model variable or
 * setter is declared here, so this class gives typed access to the views without writing any data
 * into them.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class YoutubeSupervisionFragmentBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and holds a view from the inflated layout, so
     * callers read it directly instead of looking the view up by id.
     */
    public final TextView titleText;
    public final RecyclerView itemList;
    public final ImageView headerImage;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView descriptionText;
    public final SwitchMaterial supervisionSwitch;
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final ConstraintLayout switchLayout;
    public final LottieAnimationView animationView;
    public final ImageView statusImage;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView messageText;
    public final RecyclerView secondaryList;
    public final LinearLayout buttonLayout;
    public final TextView footerText;

    /**
     * Parameters must arrive in the same order as the fields, since each is stored by position; i
     * is the local observable-field count handed to ViewDataBinding.
     */
    protected YoutubeSupervisionFragmentBinding(Object obj, View view, int i, TextView titleText, RecyclerView itemList,
                                                ImageView headerImage, View topDivider, View bottomDivider,
                                                TextView descriptionText, SwitchMaterial supervisionSwitch, Guideline guideline,
                                                ConstraintLayout contentLayout, ScrollView scrollView,
                                                ConstraintLayout switchLayout, LottieAnimationView animationView,
                                                ImageView statusImage, TextView statusText, TextView subtitleText,
                                                TextView messageText, RecyclerView secondaryList, LinearLayout buttonLayout,
                                                TextView footerText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.itemList = itemList;
        this.headerImage = headerImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.descriptionText = descriptionText;
        this.supervisionSwitch = supervisionSwitch;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.switchLayout = switchLayout;
        this.animationView = animationView;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.secondaryList = secondaryList;
        this.buttonLayout = buttonLayout;
        this.footerText = footerText;
    }

    /**
     * Inflates with DataBindingUtil's default component; the boolean is passed through unchanged
     * as the attach-to-parent flag.
     */
    public static YoutubeSupervisionFragmentBinding inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YoutubeSupervisionFragmentBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast succeeds only when the binding created for
        // LayoutIds9.fragment_youtube_supervision is a YoutubeSupervisionFragmentBinding subtype;
        // otherwise it throws ClassCastException.
        return (YoutubeSupervisionFragmentBinding) inflateInternal(layoutInflater, LayoutIds9.fragment_youtube_supervision, viewGroup, z, obj);
    }


}
