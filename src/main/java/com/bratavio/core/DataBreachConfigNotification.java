package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.databreach.ui.DataBreachActivity;

/**
 * The prompt DataBreachHelper shows while no email is set up for breach checks: it opens the data
 * breach screen above the main screen and is also listed in the message center.
 */
public final class DataBreachConfigNotification extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "dataBreachConfig";

    public DataBreachConfigNotification() {
        super(IDENTIFIER);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    private PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        builder.addNextIntent(new Intent(context, DataBreachActivity.class));
        return builder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(StringResourceIds2.config_databreach);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(StringResourceIds2.data_breach_config_notif);
    }
}
