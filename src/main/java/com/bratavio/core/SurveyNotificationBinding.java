/*
 * Base data-binding class for the survey notification layout, exposing its guideline, container,
 * list, title and ad container as fields that subclasses set once. Static helpers inflate
 * fragment_survey_notification and return the matching binding.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SurveyNotificationBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final RelativeLayout containerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final RelativeLayout vgAds;

    protected SurveyNotificationBinding(Object bindingComponent, View root, int localFieldCount,
                                        Guideline guideline, RelativeLayout containerLayout,
                                        RecyclerView recyclerView, TextView titleText,
                                        RelativeLayout vgAds) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.vgAds = vgAds;
    }

    @Deprecated
    public static SurveyNotificationBinding inflateWithOwner(LayoutInflater inflater, ViewGroup container,
                                                             boolean attachToParent, Object bindingComponent) {
        // inflateInternal's result is returned as a SurveyNotificationBinding, so the binding
        // generated for that layout must be one; bindingComponent passes through unchanged.
        return ViewDataBinding.inflateInternal(inflater, NotificationLayouts.fragment_survey_notification,
                container, attachToParent, bindingComponent);
    }

    public static SurveyNotificationBinding inflate(LayoutInflater inflater, ViewGroup container,
                                                    boolean attachToParent) {
        // Uses the default binding component from DataBindingUtil, so a custom component is
        // possible only through the deprecated inflateWithOwner.
        return inflateWithOwner(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
