/*
 * Describes an alert notification for the intruder feature that is always enabled and dismissible,
 * keyed by a fixed identifier string. The full-screen intent and the content intent each get a
 * PendingIntent built the same way. It stacks the main activity under IntruderActivity, with the
 * INFO_PAGE extra set. The title and description come from string resources through
 * ResourceUtils2, and the passed Context is not used for them.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.mdrs.NotificationReceiver;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.intruder.ui.IntruderActivity;

public final class IntruderConfig extends BaseAlertNotification implements AlertNotificationSpec {

    public static final Companion INSTANCE;
    public static final String IDENTIFIER;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return "com.bratavio.platform.intruder.ui.config";
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    /**
     * The main activity is added first, so it sits beneath IntruderActivity in the synthesized
     * back stack. Request code 0 with FLAG_IMMUTABLE gives an immutable PendingIntent, and
     * repeated calls build equal intents.
     */
    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, IntruderActivity.class);
        // The extra goes only on the top intent, not on the main activity intent.
        intent.putExtra("INFO_PAGE", true);
        taskStackBuilder.addNextIntent(intent);

        return taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE
        );
    }

    @Override
    public PendingIntent getFullScreenIntent(Context context) {
        // Shares buildPendingIntent with getContentIntent, so a change there affects both.
        PendingIntent pendingIntent = buildPendingIntent(context);

        return pendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        PendingIntent pendingIntent = buildPendingIntent(context);

        return pendingIntent;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(
                StringResources.config_intruder
        );
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(
                IntruderStrings.intruder_desc
        );
    }

    private String title5 = "";

    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker kotlinDefaults) {
            this();
        }
    }

    static {
        INSTANCE = new Companion(null);
        IDENTIFIER = "com.bratavio.platform.intruder.ui.config";
    }

    /**
     * Passes the same string as IDENTIFIER and getIdentifier, so all three must change together.
     */
    public IntruderConfig() {
        super("com.bratavio.platform.intruder.ui.config");
    }
}
