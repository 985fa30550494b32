/*
 * Abstract data-binding class for the fragment_youtube_block_screen layout. It holds final
 * references to the layout's two buttons, four images and texts, and its static inflate methods
 * build it through ViewDataBinding.inflateInternal. The three-argument inflate passes
 * DataBindingUtil's default component to the deprecated four-argument form, which does the
 * inflation.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class YoutubeBlockScreenBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final ImageView iconImage;
    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final AppCompatButton actionButton;
    public final TextView messageText;

    /**
     * Each view argument is stored as given, so a subclass must pass them in exactly this order.
     */
    protected YoutubeBlockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            AppCompatButton button, ImageView iconImage, LinearLayout container, 
            TextView titleText, ImageView arrowImage, ImageView logoImage, 
            TextView subtitleText, AppCompatButton actionButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * This form accepts any Object as the binding component and passes it straight to
     * inflateInternal.
     */
    @Deprecated
    public static YoutubeBlockScreenBinding inflate(LayoutInflater inflater, 
            ViewGroup root, boolean attachToRoot, 
            Object bindingComponent) {
        // The cast requires the binding generated for this layout to extend this class; otherwise
        // it throws ClassCastException.
        return (YoutubeBlockScreenBinding)ViewDataBinding.inflateInternal(inflater, 
                LayoutIds9.fragment_youtube_block_screen, 
                root, attachToRoot, bindingComponent);
    }

    public static YoutubeBlockScreenBinding inflate(LayoutInflater inflater, 
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters, following LayoutInflater's rules.
        return inflate(inflater, root, attachToRoot, 
                DataBindingUtil.getDefaultComponent());
    }
}
