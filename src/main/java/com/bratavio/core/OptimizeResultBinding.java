/*
 * Defines a data binding class for an optimize result view, holding eleven layout and text view
 * references fixed at construction.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptimizeResultBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subTitleText;
    public final LinearLayout actionLayout;
    public final TextView actionText;
    public final TextView progressText;
    public final LinearLayout progressLayout;
    public final TextView descriptionText;
    public final TextView sizeText;
    public final TextView footerText;

    protected OptimizeResultBinding(Object optimize, View root, int mscan, LinearLayout scan, LinearLayout scanResultLayout, TextView scanTitleText, TextView scanSubTitleText, LinearLayout scanActionLayout, TextView scanActionText, TextView scanProgressText, LinearLayout scanProgressLayout, TextView scanDescriptionText, TextView scanSizeText, TextView textView) {
        // The first three arguments go to `ViewDataBinding` as the binding component, the root
        // view and the local field count. The rest are stored in parameter order, so the header
        // layout is the fifth argument and the footer text is the last.
        super(optimize, root, mscan);
        headerLayout = scan;
        contentLayout = scanResultLayout;
        titleText = scanTitleText;
        subTitleText = scanSubTitleText;
        actionLayout = scanActionLayout;
        actionText = scanActionText;
        progressText = scanProgressText;
        progressLayout = scanProgressLayout;
        descriptionText = scanDescriptionText;
        sizeText = scanSizeText;
        footerText = textView;
    }
}
