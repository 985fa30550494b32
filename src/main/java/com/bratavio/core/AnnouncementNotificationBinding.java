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

/**
 * Binding base of fragment_announcement_notification; AnnouncementsLayoutBinding maps its views.
 */
public abstract class AnnouncementNotificationBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final RelativeLayout listContainer;
    public final RecyclerView recyclerView;
    public final TextView emptyMessage;
    public final RelativeLayout vgAds;

    protected AnnouncementNotificationBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline,
            RelativeLayout listContainer, RecyclerView recyclerView, TextView emptyMessage, RelativeLayout vgAds) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyMessage = emptyMessage;
        this.vgAds = vgAds;
    }

    public static AnnouncementNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AnnouncementNotificationBinding) ViewDataBinding.inflateInternal(inflater,
                NotificationLayouts.fragment_announcement_notification, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
