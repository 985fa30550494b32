/*
 * Data binding for one notification list item layout. It holds typed references to twelve child
 * views and the NotificationModel being shown. inflate picks DataBindingUtil's default component
 * and hands off to inflateWithComponent. That method inflates
 * NotificationLayouts.notification_list_item through ViewDataBinding.inflateInternal and casts the
 * result to this type. Subclasses supply bind, which receives the model for the item.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bratavio.platform.offer.ui.model.NotificationModel;

public abstract class NotificationListItemBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final LinearLayout rootLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout contentLayout;
    public final TextView buttonText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView footerText;
    /**
     * The base constructor never sets this, so it stays null until a subclass assigns it.
     */
    protected NotificationModel notification;

    /**
     * dataBinding, root and length go to ViewDataBinding. The views are stored as given, but the
     * parameter order differs from the field order, with arrowImage tenth, so callers must match
     * arguments by position.
     */
    protected NotificationListItemBinding(Object dataBinding, View root, int length, 
                                          TextView titleText, TextView subtitleText, ImageView iconImage, ImageView badgeImage, 
                                          LinearLayout rootLayout, LinearLayout actionLayout, LinearLayout contentLayout, 
                                          ImageView arrowImage, TextView buttonText, TextView timeText, 
                                          TextView dateText, TextView footerText) {
        super(dataBinding, root, length);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.buttonText = buttonText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.footerText = footerText;
    }

    public static NotificationListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return inflateWithComponent(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationListItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // The cast requires the binding generated for this layout to extend this class.
        // attachToRoot follows LayoutInflater rules, so true adds the inflated view to parent.
        return (NotificationListItemBinding)inflateInternal(inflater, NotificationLayouts.notification_list_item, parent, attachToRoot, component);
    }

    public abstract void bind(NotificationModel notification);
}
