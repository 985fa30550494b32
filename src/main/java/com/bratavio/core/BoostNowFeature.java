package com.bratavio.core;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.mdrs.NotificationReceiver;

/**
 * The "boost now" prompt of phone boost: a notification that opens the boost screen above the
 * main screen, also listed in the message center. PhoneBoostActivity removes it when opened.
 */
public final class BoostNowFeature extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "com.bratavio.platform.BoostNow";

    public BoostNowFeature() {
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
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        taskStackBuilder.addNextIntent(PhoneBoostLauncher.createBoostIntent(context));
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(StringRes.title_optimize_notif_optimize_now);
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(StringRes.title_optimize_notif_optimize_now);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(StringRes.subtitle_optimize_notif_optimize_now);
    }
}
