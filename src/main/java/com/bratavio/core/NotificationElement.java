package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * A notification the app posts (to the system drawer, a stack or the message center). Members
 * default to no icon, no intent, no action and 0, as AbstractNotification states for its flags.
 */
public interface NotificationElement extends DashboardCard {
    default String getKey() {
        return getIdentifier();
    }

    default CharSequence getTicker(Context context) {
        return null;
    }

    default long getWhen() {
        return getTimestamp();
    }

    default Bitmap getLargeIcon() {
        return null;
    }

    default Bitmap getIcon() {
        return null;
    }

    default int getIconRes() {
        return 0;
    }

    default int getSmallIcon() {
        return 0;
    }

    default int getColor() {
        return 0;
    }

    default int getAccentColor() {
        return 0;
    }

    default int getVisibility() {
        return 0;
    }

    default int getPriority() {
        return 0;
    }

    default int getChannelId() {
        return 0;
    }

    default int getGroup() {
        return 0;
    }

    default int getNotificationId() {
        return 0;
    }

    default CharSequence getContentTitle(Context context) {
        return null;
    }

    default CharSequence getContentDescription(Context context) {
        return null;
    }

    default CharSequence getContentText(Context context) {
        return null;
    }

    default PendingIntent getFullScreenIntent(Context context) {
        return null;
    }

    default PendingIntent getActionIntent() {
        return null;
    }

    default int getActionIcon() {
        return 0;
    }

    default String getActionText() {
        return null;
    }

    default boolean isActionEnabled() {
        return false;
    }
}
