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

    /**
     * The title shown in the system drawer: the element's title, or else its card title.
     */
    default CharSequence getContentTitle(Context context) {
        CharSequence title = getTitle(context);
        return title != null && title.length() > 0 ? title : getTitle2(context);
    }

    /**
     * The text shown in the system drawer: the subtitle, or else the description.
     */
    default CharSequence getContentDescription(Context context) {
        CharSequence subtitle = getSubtitle(context);
        return subtitle != null ? subtitle : getDescription(context);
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
