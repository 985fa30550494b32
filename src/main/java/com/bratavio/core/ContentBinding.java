/*
 * Keeps direct references to the fifteen views of one data-binding layout, so callers reach them
 * as public final fields. Instances come only through a subclass, because the constructor is
 * protected and the class is abstract; the constructor forwards the component, root view and local
 * field count to ViewDataBinding, then stores each view.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;
    public final TextView captionView;
    public final ConstraintLayout headerLayout;
    public final TextView footerView;
    public final ImageView iconView;
    public final AppCompatButton primaryButton;
    public final NumberPicker valuePicker;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout actionLayout;
    public final TextView detailText;
    public final SeekBar progressBar;
    public final ConstraintLayout bodyLayout;
    public final TextView noteText;
    public final TextView hintText;

    /**
     * Arguments must come in the same order as the fields; swapping two of the same type, such as
     * any of the seven TextViews or the two AppCompatButtons, still compiles but binds the wrong
     * view.
     */
    protected ContentBinding(Object component, View root, int localFieldCount,
                             TextView titleView, TextView subtitleView,
                             TextView captionView, ConstraintLayout headerLayout, TextView footerView,
                             ImageView iconView, AppCompatButton primaryButton, NumberPicker valuePicker,
                             AppCompatButton secondaryButton, ConstraintLayout actionLayout,
                             TextView detailText, SeekBar progressBar,
                             ConstraintLayout bodyLayout, TextView noteText,
                             TextView hintText) {
        // Java requires super to run first, so ViewDataBinding is set up with the root before any
        // view field is assigned.
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.valuePicker = valuePicker;
        this.secondaryButton = secondaryButton;
        this.actionLayout = actionLayout;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.bodyLayout = bodyLayout;
        this.noteText = noteText;
        this.hintText = hintText;
    }
}
