/*
 * Binding for a view with a title, a message and two buttons, each exposed as a final field that
 * the constructor assigns once.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBinding extends ViewDataBinding {
    public final TextView titleView;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView messageView;

    protected ScanResultBinding(Object obj, View view, int i, TextView titleView, AppCompatButton primaryButton,
                                AppCompatButton secondaryButton, TextView messageView) {
        // obj, view and i go unchanged to ViewDataBinding before the four child views are stored.
        super(obj, view, i);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
    }
}
