/*
 * Alert notification and dashboard card warning that the privacy score is low. The content intent
 * and the action intent are built the same way. Each opens ScoreActivity with "Score Type" set to
 * "Privacy Score" on top of the main activity class supplied by NotificationReceiver, so Back
 * leads there. Title and message come from string resources, and the card is always enabled and
 * dismissible.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.score.ScoreActivity;

public final class PrivacyScoreNotification extends BaseAlertNotification implements DashboardCard {

    private String channelId = "";

    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The main activity is pushed first so that it sits beneath the score screen in the back
        // stack.
        stackBuilder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra("Score Type", "Privacy Score");
        stackBuilder.addNextIntent(intent);
        // Uses request code 0. The flag value 33554432 is 0x02000000, which is
        // PendingIntent.FLAG_IMMUTABLE.
        return stackBuilder.getPendingIntent(0, 33554432);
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
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        return buildPendingIntent;
    }

    @Override
    public PendingIntent getActionIntent(Context context) {
        // Builds the same intent as the content intent, so tapping the notification or its action
        // opens the same screen.
        PendingIntent buildPendingIntent = buildPendingIntent(context);
        return buildPendingIntent;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(StringIds.alert_privacy_score_is_low);
    }

    @Override
    public CharSequence getMessage(Context context) {
        return ResourceUtils2.getString2(StringIds.your_privacy_needs_urgent_attention);
    }

    /**
     * Holds no members; its only instance is the static INSTANCE field.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the private
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public PrivacyScoreNotification() {
        // Passes the base class the same string that IDENTIFIER holds, so getIdentifier and the
        // base configuration match.
        super("com.bratavio.platform.mobile.notification.privacyscore.config");
    }

    public static final String IDENTIFIER = "com.bratavio.platform.mobile.notification.privacyscore.config";
    public static final Companion INSTANCE = new Companion(null);
}
