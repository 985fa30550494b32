/*
 * Data-binding base holding the views of an item layout: a title, an action button, a logo image
 * and logo text, detail text, and two LinearLayout containers. The constructor passes the root
 * view and field count to ViewDataBinding and stores the rest.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView authenticityDetailText;
    @NonNull
    public final LinearLayout authenticityInfoContainer;
    @NonNull
    public final LinearLayout authenticityLogoContainer;
    @NonNull
    public final ImageView authenticityLogoImage;
    @NonNull
    public final TextView authenticityLogoText;
    @NonNull
    public final TextView authenticityTitle;

    /**
     * The parameters are not in field order: textView is the title, textView2 the detail text,
     * textView3 the logo text, linearLayout the info container and linearLayout2 the logo
     * container.
     */
    protected ItemLayoutBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, AppCompatButton actionButton, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.authenticityTitle = textView;
        this.actionButton = actionButton;
        this.authenticityLogoImage = imageView;
        this.authenticityInfoContainer = linearLayout;
        this.authenticityLogoContainer = linearLayout2;
        this.authenticityDetailText = textView2;
        this.authenticityLogoText = textView3;
    }
}
