package com.bratavio.core;

import android.app.Notification;

/**
 * Set on the notification manager (mdrs.NotificationHelper.setNotificationFilter): decides which
 * ids leave the message center, gives the stacked notifications their icons and activities, and
 * puts the service in the foreground with the main notification.
 */
public interface NotificationFilter {

    boolean accept(String identifier);

    int getLargeIcon();

    int getSmallIcon();

    Class getMainActivity();

    Class getNotificationActivity();

    void stopForegroundNotification();

    <T extends MainNotification> void updateForeground(T notification, Notification builtNotification);
}
