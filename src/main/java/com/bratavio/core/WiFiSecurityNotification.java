/*
 * Supplies the Wi-Fi security alert: a fixed identifier, always enabled and dismissible, with
 * title and description taken from string resources. Both intent getters build the same back
 * stack, with the main activity below WiFiSecurityActivity, so backing out of the alert screen
 * leads to the main activity.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.wifisecurity.ui.WiFiSecurityActivity;

/**
 * This class manages Wi-Fi Security alert notification data
 */
public final class WiFiSecurityNotification extends BaseAlertNotification
        implements AlertNotificationSpec {
    /**
     * Passed to the superclass and also returned by getIdentifier, so both report the same value.
     */
    public static final String IDENTIFIER = "com.bratavio.platform.wifisecurity.notification.config";

    public static final Companion Companion = new Companion(null);

    private String label = "";

    public WiFiSecurityNotification() {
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

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getPendingIntent(Context context) {
        Intrinsics.checkNotNull(context);
        // checkNotNull throws if no PendingIntent was built, so callers never receive null.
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

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(R.string.lbl_config_wifisec_title);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(R.string.wifi_security_alert);
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * The extras ask WiFiSecurityActivity to open neither as called from the dashboard nor as an
     * info page. setFlags replaces any earlier flags with CLEAR_TOP, and NEW_TASK is then added to
     * it. Request code 0 on every call makes both getters yield matching immutable PendingIntents.
     */
    private final PendingIntent buildPendingIntent(Context context) {
        TaskStackBuilder builder = TaskStackBuilder.create(context);

        builder.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, WiFiSecurityActivity.class);
        intent.putExtra("IS_CALLED_FROM_DASHBOARD", false);
        intent.putExtra("INFO_PAGE", false);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.addNextIntent(intent);
        return builder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }
}
