/*
 * Holds typed references to the views of the all-notification fragment layout: a notification
 * list, an empty-state text, an ads container, a guideline and a container. Instances come from
 * inflate, which inflates NotificationLayouts.fragment_all_notification with the default data
 * binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAllNotificationBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView emptyText;
    public final Guideline guideline;
    public final RecyclerView notificationList;
    public final RelativeLayout vgAds;

    /**
     * The view parameters come in a different order from the field declarations, so subclasses
     * must pass them in exactly this sequence.
     */
    protected FragmentAllNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, LinearLayout container, RecyclerView notificationList, TextView emptyText, RelativeLayout vgAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.container = container;
        this.notificationList = notificationList;
        this.emptyText = emptyText;
        this.vgAds = vgAds;
    }

    @Deprecated
    public static FragmentAllNotificationBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast fails with a ClassCastException if the layout's binding is not this type or a
        // subclass.
        return (FragmentAllNotificationBinding) ViewDataBinding.inflateInternal(inflater, NotificationLayouts.fragment_all_notification, root, attachToRoot, _bindingComponent);
    }

    public static FragmentAllNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
