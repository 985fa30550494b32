package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.antispyware.ui.AntispywareActivity;

/**
 * Dashboard card saying an app is using the microphone (the antispyware's audio alert). It is
 * always enabled and dismissible.
 */
public final class AppSpywareEvent extends BaseAlertNotification implements DashboardCard {
    public static final String IDENTIFIER = "com.bratavio.platform.AntiSpyware.mic";
    public static final Companion Companion = new Companion(null);
    private String appName = "";
    private String appId = "";

    /**
     * Both arguments must be non-null, because checkNotNull throws otherwise.
     */
    public AppSpywareEvent(String appName, String appId) {
        super("com.bratavio.platform.AntiSpyware.mic");
        Intrinsics.checkNotNull(appName);
        this.appName = appName;
        Intrinsics.checkNotNull(appId);
        this.appId = appId;
    }

    private final PendingIntent createPendingIntent(Context context) {
        // The intent and PendingIntent are built with the AppController context. 67108864 is
        // PendingIntent.FLAG_IMMUTABLE, and request code 0 is shared by every call.
        Intent intent = new Intent(AppController.getInstance().getContext(), AntispywareActivity.class);
        return PendingIntent.getBroadcast(AppController.getInstance().getContext(), 0, intent, 67108864);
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

    /**
     * Returns the same kind of PendingIntent as getContentIntent, so dismissing the card and
     * tapping it fire the same broadcast.
     */
    @Override
    public PendingIntent getDeleteIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent createPendingIntent = createPendingIntent(context);
        Intrinsics.checkNotNull(createPendingIntent);
        return createPendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent createPendingIntent = createPendingIntent(context);
        Intrinsics.checkNotNull(createPendingIntent);
        return createPendingIntent;
    }

    @Override
    public long getTimestamp() {
        // Reads the current time on every call, so the value changes each time it is read.
        return System.currentTimeMillis();
    }

    @Override
    public CharSequence getDescription(Context context) {
        Intrinsics.checkNotNull(context);
        String string = context.getString(R.string.alert_camera_or_microphone_in_use);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.st\u2026era_or_microphone_in_use)");
        return string;
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        Intrinsics.checkNotNull(context);
        // The strings hold no microphone phrase: the app name alone, under the camera/microphone description.
        return this.appName;
    }

    /**
     * Companion has no members. The marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
