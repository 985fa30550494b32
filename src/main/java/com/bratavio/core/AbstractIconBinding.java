/*
 * Declares the base binding for a layout with two icons inside a linear container, keeping those
 * views in final fields and a FeatureData model that subclasses set.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconBinding extends ViewDataBinding {
    public final ImageView primaryIcon;
    public final LinearLayout iconContainer;
    /**
     * The constructor does not set this field, so it stays null until a subclass assigns it.
     */
    protected FeatureData model;
    public final ImageView secondaryIcon;

    protected AbstractIconBinding(Object bindingComponent, View root, int localFieldCount, ImageView primaryIcon, LinearLayout iconContainer, ImageView secondaryIcon) {
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.iconContainer = iconContainer;
        this.secondaryIcon = secondaryIcon;
    }
}
