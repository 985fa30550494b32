package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.bratavio.platform.enhancednotification.receivers.EnhancedNotificationClickReceiver;

/**
 * The status bar notification of the enhanced notification (module 29): the dashboard status as
 * EnhancedNotificationHandler sets its title and text. Posted as the main notification, so the
 * notification filter can keep the app's service in the foreground with it.
 */
public class StatusNotification implements MainNotification {
    private CharSequence title = "";
    private CharSequence text = "";

    public void setContentTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentText(CharSequence text) {
        this.text = text;
    }

    @Override
    public String getIdentifier() {
        return "com.bratavio.platform.status";
    }

    @Override
    public CharSequence getTitle(Context context) {
        return title;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return text;
    }

    /** A tap on the status opens the home screen. */
    @Override
    public PendingIntent getContentIntent(Context context) {
        return EnhancedNotificationClickReceiver.statusClickIntent(context);
    }

    /** The notification's buttons: scan, optimize and the message centre. */
    public void addActions(Context context, NotificationCompat.Builder builder) {
        builder.addAction(0, context.getString(R.string.scan), EnhancedNotificationClickReceiver.scanClickIntent(context));
        builder.addAction(0, context.getString(R.string.Optimization), EnhancedNotificationClickReceiver.optimizeClickIntent(context));
        builder.addAction(0, context.getString(R.string.notifications), EnhancedNotificationClickReceiver.messageCenterClickIntent(context));
    }
}
