/*
 * An abstract data-binding holder for a settings dialog. It exposes two buttons, title, value and
 * subtitle text views and an icon as public final fields. A subclass supplies the inflated views
 * through the constructor, and ViewDataBinding manages the root and the observable-field count.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSettingsBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final ImageView iconImage;

    protected DialogSettingsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            TextView titleText,
            TextView valueText,
            TextView subtitleText,
            ImageView iconImage
    ) {

        // The root view and localFieldCount go to ViewDataBinding first, before the child views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
