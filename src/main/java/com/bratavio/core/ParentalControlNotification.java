/*
 * Dashboard card and alert that points the user to parental control setup. Its identifier is
 * fixed, so adding it to NotificationCenter again replaces the earlier copy. Title and description
 * come from string resources, and tapping it opens the parental control screen on top of the app's
 * main activity. It always reports itself as enabled and dismissible.
 */
package com.bratavio.core;

import com.bratavio.mdrs.NotificationReceiver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.parentalcontrol.ui.ParentalControlActivity;

public final class ParentalControlNotification extends BaseAlertNotification implements DashboardCard {
    public static final Companion Companion = new Companion(null);
    /**
     * Also passed to the superclass constructor and returned by getIdentifier.
     */
    public static final String IDENTIFIER = "com.bratavio.platform.parentalcontrol.notification.config";
    private String summary = "";

    public ParentalControlNotification() {
        super("com.bratavio.platform.parentalcontrol.notification.config");
    }

    /**
     * Builds a back stack: the main activity named by NotificationReceiver first, then
     * ParentalControlActivity with INFO_PAGE set to true, so Back from that screen leads to the
     * main activity.
     */
    private final PendingIntent createPendingIntent(Context context) {
        TaskStackBuilder create = TaskStackBuilder.create(context);
        create.addNextIntent(new Intent(context, NotificationReceiver.getMainActivityClass()));
        Intent intent = new Intent(context, ParentalControlActivity.class);
        intent.putExtra("INFO_PAGE", true);
        // setFlags replaces any earlier flags, so it must come before addFlags or NEW_TASK would
        // be lost.
        intent.setFlags(67108864);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        create.addNextIntent(intent);
        return create.getPendingIntent(0, 67108864);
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
     * Both content-intent getters build a new PendingIntent on each call. The context must be
     * non-null, or checkNotNull throws NullPointerException.
     */
    @Override
    public PendingIntent getContentIntent2(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent pendingIntent = createPendingIntent(context);
        Intrinsics.checkNotNull(pendingIntent);
        return pendingIntent;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intrinsics.checkNotNull(context);
        PendingIntent pendingIntent = createPendingIntent(context);
        Intrinsics.checkNotNull(pendingIntent);
        return pendingIntent;
    }

    /**
     * The context is ignored; the text comes from ResourceUtils2.
     */
    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(StringIds.lbl_config_parental_control_title);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(StringIds.lbl_config_parental_control_description);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
