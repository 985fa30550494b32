/*
 * Abstract data-binding class that holds final references to a screen's container, logo image,
 * title and subtitle texts and root ConstraintLayout. A subclass sets them once through the
 * constructor.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenContentBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;

    /**
     * The component, root view and local field count go to ViewDataBinding unchanged, and each
     * view argument is stored as given, so a subclass must pass them in this order.
     */
    protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout container, ImageView logoImage, 
            TextView titleText, TextView subtitleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
