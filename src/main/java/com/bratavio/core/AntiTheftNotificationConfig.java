/*
 * Supplies an alert notification that is always enabled and dismissible. Its title and description
 * come from string resources, and tapping it opens AntiTheftActivity on top of the app's main
 * activity. Both content-intent methods delegate to one private builder, so they return equivalent
 * PendingIntents. The fixed IDENTIFIER is passed to the base class and is also what getIdentifier
 * returns.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.antitheft.ui.AntiTheftActivity;

public final class AntiTheftNotificationConfig extends BaseAlertNotification implements AlertNotificationSpec {

    /**
     * Empty holder in the shape of a Kotlin companion object; the public constructor ignores its
     * marker argument and calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String IDENTIFIER = "com.bratavio.platform.antitheft.notification.config";
    public static final Companion Companion = new Companion(null);

    /**
     * Builds a two-entry back stack, main activity first and AntiTheftActivity on top, so Back
     * from the notification's screen lands in the app's main activity; the main activity class is
     * looked up through NotificationReceiver.
     */
    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent antiTheftIntent = new Intent(context, AntiTheftActivity.class);
        // INFO_PAGE is always sent as false from this notification; how it is read is up to
        // AntiTheftActivity.
        antiTheftIntent.putExtra("INFO_PAGE", false);
        taskStackBuilder.addNextIntent(antiTheftIntent);
        // FLAG_IMMUTABLE is required by newer Android versions. With request code 0 and equal
        // intents, repeated calls share one PendingIntent.
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    public AntiTheftNotificationConfig() {
        super(IDENTIFIER);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    private String title4 = "";

    @Override
    public CharSequence getTitle2(Context context) {
        // The context argument is not used here; the text is resolved through ResourceUtils2.
        return ResourceUtils2.getString2(StringIds3.config_antitheft);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(IntruderStrings.anti_theft_desc);
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent2(Context context) {
        return buildPendingIntent(context);
    }

    /**
     * Returns the same kind of intent as getContentIntent2, so either entry point opens the same
     * screens.
     */
    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }
}
