/*
 * Describes the notification and dashboard card shown when an intruder is found, with a fixed
 * title, subtitle, share action and colour taken from resources. Tapping the content, through
 * either content-intent method, opens the intruder screen through a back stack built by
 * preparePendingIntent. Auto-cancel is on and the priority is 0.
 */
package com.bratavio.core;
import androidx.core.app.TaskStackBuilder;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Implementation for intruder found notification.
 */

public class IntruderFoundNotification extends AbstractNotification implements DashboardCard {
    /**
     * The identifier is passed to the superclass constructor.
     */
    public static final String IDENTIFIER = "com.bratavio.platform.intruder.ui.IntruderFoundNotification";
    private String message;
    private String imagePath = null;

    public IntruderFoundNotification(String message) {
        super(IDENTIFIER);
    }

    /**
     * Builds the pending intent for this notification.
     * @param context the android context
     * @return the intent
     */
    private PendingIntent preparePendingIntent(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "IntruderFoundNotification : preparePendingIntent()");
        }
        // TaskStackBuilder adds the intent's parent activities, so pressing back from the intruder
        // screen goes up through the app instead of leaving it.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(IntruderUtils.createIntruderIntent(context));
        // Request code 0 and FLAG_IMMUTABLE, so whoever receives the intent cannot change it.
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public PendingIntent getActionIntent() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "IntruderFoundNotification : getActionIntent()");
        }
        // The share action carries no pending intent; only the log line happens here.
        return null;
    }

    @Override
    public boolean isAutoCancel() {
        return true;
    }

    @Override
    public CharSequence getContentText(Context context) {
        return message;
    }

    @Override
    public int getActionIcon() {
        return Drawables.phone_ic_share;
    }

    @Override
    public String getActionText() {
        return ResourceUtils2.getString2(StringResources.phone_btn_share);
    }

    @Override
    public boolean isActionEnabled() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        // Both content-intent methods build a new pending intent through preparePendingIntent, so
        // they behave the same.
        return preparePendingIntent(context);
    }

    @Override
    public Bitmap getLargeIcon() {
        Bitmap thumbnail;
        // BitmapFactory returns null when the file cannot be decoded, so the large icon may be
        // null.
        thumbnail = BitmapFactory.decodeFile(imagePath);
        return thumbnail;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public PendingIntent getContentIntent2(Context context) {
        return preparePendingIntent(context);
    }

    @Override
    public int getColor() {
        int color;
        color = UiUtil.getNotificationColor();
        return color;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return ResourceUtils2.getString2(StringResources.gs_msg_gs_notify_title_found_intruder);
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return ResourceUtils2.getString2(StringResources.gs_msg_gs_notify_subtitle_found_intruder);
    }
}
