/*
 * Declares the shared base for the data-binding classes of a form layout that combines text views,
 * two buttons, date and time pickers, a text input, linear layouts and a grid. A subclass passes
 * its binding component, root view and local field count up to ViewDataBinding and hands each view
 * it found to this constructor, which stores it in a public final field. Code that uses the
 * binding then reaches the views through these fields without any lookup.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {
    public final TextView titleView;
    public final AppCompatButton actionButton;
    public final TextView valueView;
    public final TextView labelView;
    public final DatePicker datePicker;
    public final EditText inputField;
    public final TextView descriptionView;
    public final TextView hintView;
    public final TextView messageView;
    public final LinearLayout contentLayout;
    public final AppCompatButton cancelButton;
    public final LinearLayout footerLayout;
    public final TextView summaryView;
    public final TextView statusView;
    public final TimePicker timePicker;
    public final LinearLayout bottomLayout;
    public final GridLayout optionsGrid;

    /**
     * The views arrive in this fixed order, so a subclass must pass them in exactly this sequence;
     * the types alone do not catch swapped views of the same type, such as two TextViews.
     */
    protected AbstractFormBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            AppCompatButton actionButton, TextView valueView, TextView labelView, DatePicker datePicker,
            EditText inputField, TextView descriptionView, TextView hintView, TextView messageView,
            LinearLayout contentLayout, AppCompatButton cancelButton, LinearLayout footerLayout,
            TextView summaryView, TextView statusView, TimePicker timePicker, LinearLayout bottomLayout,
            GridLayout optionsGrid) {
        // The superclass must be set up with the component, root and field count before the view
        // fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.valueView = valueView;
        this.labelView = labelView;
        this.datePicker = datePicker;
        this.inputField = inputField;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
        this.messageView = messageView;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.footerLayout = footerLayout;
        this.summaryView = summaryView;
        this.statusView = statusView;
        this.timePicker = timePicker;
        this.bottomLayout = bottomLayout;
        this.optionsGrid = optionsGrid;
    }
}
