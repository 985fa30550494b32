/*
 * Abstract data-binding base that holds typed references to the views of a blocked-video list
 * layout: a RecyclerView, an action button, a checkbox, two text views, header and footer layouts,
 * a container and a guideline. A generated subclass passes the views in through the constructor,
 * and because the fields are final they stay fixed once bound.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BlockedVideoListBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final LinearLayout container;

    public final Guideline guideline;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final CheckBox checkBox;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RecyclerView recyclerView;

    /**
     * Views arrive in parameter order, with recyclerView first rather than in field order, so
     * callers must match this signature exactly.
     */
    protected BlockedVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatButton actionButton, LinearLayout container, Guideline guideline, RelativeLayout headerLayout, RelativeLayout footerLayout, CheckBox checkBox, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.container = container;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
