/*
 * Dashboard notification for a screen time report that carries a title and a message; it is always
 * enabled and dismissible and uses a fixed identifier. Both content-intent methods build the same
 * PendingIntent: a back stack with the main activity under ScreenTimeActivity, so a tap opens
 * ScreenTimeActivity with the main activity behind it. Title and message default to empty strings
 * and are returned as empty if null.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bratavio.platform.screentime.ui.ScreenTimeActivity;

/**
 * Notification for screen time reports.
 */
public final class ScreenTimeReportNotification extends BaseAlertNotification implements DashboardCard {
    public static final String IDENTIFIER = "com.bratavio.platform.screenTimeReport";

    private String title = "";
    private String message = "";

    public ScreenTimeReportNotification() {
        super(IDENTIFIER);
    }

    /**
     * Rejects a null title or message through Intrinsics.checkNotNull before storing them.
     */
    public ScreenTimeReportNotification(@NonNull String title, @NonNull String message) {
        super(IDENTIFIER);
        Intrinsics.checkNotNull(title);
        this.title = title;
        Intrinsics.checkNotNull(message);
        this.message = message;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public boolean isDismissible() { return true; }

    @Override
    public PendingIntent getContentIntent2(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent pendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(pendingIntent);
        return pendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent pendingIntent = buildPendingIntent(context);
        Intrinsics.checkNotNull(pendingIntent);
        return pendingIntent;
    }

    /**
     * The main activity is added first, so it sits beneath ScreenTimeActivity in the back stack.
     * CLEAR_TOP and NEW_TASK are set only on the top intent. Request code 0 with FLAG_IMMUTABLE
     * yields a PendingIntent that can't be changed.
     */
    private PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent mainIntent = new Intent(context, NotificationReceiver.getMainActivityClass());
        stackBuilder.addNextIntent(mainIntent);
        Intent innerIntent = new Intent(context, ScreenTimeActivity.class);
        innerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stackBuilder.addNextIntent(innerIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return title != null ? title : "";
    }

    @Override
    public CharSequence getMessage(Context context) {
        return message != null ? message : "";
    }

    /**
     * Single Factory built through the marker constructor, which only delegates to the private
     * no-argument constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        private Factory() { }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
