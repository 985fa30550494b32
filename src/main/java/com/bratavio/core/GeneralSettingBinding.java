/*
 * Declares the views of the general setting fragment layout as public final fields: three
 * ButtonView buttons, a header image and text, a guideline, a content frame and a sub text, which
 * a concrete binding subclass supplies. Both inflate methods create that binding through
 * inflateInternal on fragment_general_setting; the three-argument form passes DataBindingUtil's
 * default component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GeneralSettingBinding extends ViewDataBinding {
    public final ButtonView primaryButton;
    public final ButtonView secondaryButton;
    public final ImageView headerImage;
    public final TextView headerText;
    public final Guideline guideline;
    public final FrameLayout contentFrame;
    public final TextView subText;
    public final ButtonView tertiaryButton;

    @Deprecated
    public static GeneralSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (GeneralSettingBinding) inflateInternal(layoutInflater, R.layout.fragment_general_setting, viewGroup, attachToParent, bindingComponent);
    }

    public static GeneralSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only stores the views; a subclass passes them in after mapping the layout.
     */
    protected GeneralSettingBinding(Object bindingComponent, View view, int localFieldCount, ButtonView primaryButton, ButtonView secondaryButton, ImageView headerImage, TextView headerText, Guideline guideline, FrameLayout contentFrame, TextView subText, ButtonView tertiaryButton) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.guideline = guideline;
        this.contentFrame = contentFrame;
        this.subText = subText;
        this.tertiaryButton = tertiaryButton;
    }
}
