package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.parentalcontrol.ui.SafeBrowsingActivity;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

/**
 * The "configure safe browsing" notification: opens the safe browsing screen above the main one.
 * Removed when that screen opens or safe browsing is turned on.
 */
public final class ConfigureNotification extends BaseAlertNotification implements DashboardCard {
    public static final String IDENTIFIER = "com.bratavio.platform.safebrowsing.notification.config";

    public ConfigureNotification() {
        super(IDENTIFIER);
    }

    private PendingIntent createPendingIntent(Context context) {
        TaskStackBuilder create = TaskStackBuilder.create(context);
        create.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, SafeBrowsingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        create.addNextIntent(intent);
        return create.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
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
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return createPendingIntent(context);
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(StringIds8.safe_browsing);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(R.string.security_safe_browsing_off_subtitle);
    }
}
