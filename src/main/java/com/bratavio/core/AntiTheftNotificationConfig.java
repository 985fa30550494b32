package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.antitheft.ui.AntiTheftActivity;

public final class AntiTheftNotificationConfig extends BaseAlertNotification implements AlertNotificationSpec {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String IDENTIFIER = "com.bratavio.platform.antitheft.notification.config";
    public static final Companion Companion = new Companion(null);

    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // The main activity sits below the anti-theft screen, so Back from the notification
        // returns to the dashboard.
        taskStackBuilder.addNextIntent(new Intent(context, (Class<?>) NotificationReceiver.getMainActivityClass()));
        Intent anti_theft_intent = new Intent(context, (Class<?>) AntiTheftActivity.class);
        anti_theft_intent.putExtra("INFO_PAGE", false);
        taskStackBuilder.addNextIntent(anti_theft_intent);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE, which newer Android versions require. With
        // request code 0 and equal intents, repeated calls share one PendingIntent.
        PendingIntent result = taskStackBuilder.getPendingIntent(0, 67108864);
        return result;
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
        String text = ResourceUtils2.getString2(StringIds3.config_antitheft);
        return text;
    }

    @Override
    public CharSequence getDescription(Context context) {
        String text = ResourceUtils2.getString2(IntruderStrings.anti_theft_desc);
        return text;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    /**
     * Both content-intent methods build the same back-stack PendingIntent, so a change here must
     * go into buildPendingIntent.
     */
    @Override
    public PendingIntent getContentIntent2(Context context) {
        PendingIntent result = buildPendingIntent(context);
        return result;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        PendingIntent result = buildPendingIntent(context);
        return result;
    }
}
