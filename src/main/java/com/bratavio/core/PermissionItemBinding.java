/*
 * Abstract ViewDataBinding that declares ten view fields for a row layout: icons, an animation,
 * labels and containers. The constructor passes the binding component, root view and local field
 * count straight to ViewDataBinding. It assigns each view once, so the views stay fixed for the
 * life of the binding.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PermissionItemBinding extends ViewDataBinding {

    public final ImageView arrowIcon;
    public final LottieAnimationView animationView;
    public final RelativeLayout headerLayout;
    public final TextView clickableLabel;
    public final RelativeLayout contentLayout;
    public final CardView cardView;
    public final RelativeLayout expandedLayout;
    public final TextView moreLabel;
    public final TextView countText;
    public final TextView titleText;

    /**
     * Each argument after localFieldCount maps one-to-one, in order, onto a field with the same
     * name.
     */
    protected PermissionItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowIcon,
            LottieAnimationView animationView, RelativeLayout headerLayout, TextView clickableLabel,
            RelativeLayout contentLayout, CardView cardView, RelativeLayout expandedLayout, TextView moreLabel,
            TextView countText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.animationView = animationView;
        this.headerLayout = headerLayout;
        this.clickableLabel = clickableLabel;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.expandedLayout = expandedLayout;
        this.moreLabel = moreLabel;
        this.countText = countText;
        this.titleText = titleText;
    }
}
