package com.bratavio.core;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.scan.ui.ScanActivity;

/**
 * The "scan now" prompt ScanUtil shows when no scan ran for two days: a notification that opens
 * the scan screen above the main screen, also listed in the message center.
 */
public final class ScanNowNotification extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "ScanNow";

    public ScanNowNotification() {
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
        taskStackBuilder.addNextIntent(new Intent(context, ScanActivity.class));
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(StringIds.title_scan_notif_scan_now);
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(StringIds.title_scan_notif_scan_now);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(StringIds.subtitle_scan_notif_scan_now);
    }
}
