package com.bratavio.core;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.NotificationCompat;

import com.bratavio.java.notifier.DateMonitor;
import com.bratavio.mdrs.NotificationHelper;

/**
 * Module 29, the enhanced notification: while it runs, its handler keeps the dashboard status in
 * the status bar and is the notification manager's filter, which keeps the app's service in the
 * foreground with the main notification.
 */
public final class EnhancedNotificationService implements ServiceHandle {
    private static final EnhancedNotificationService INSTANCE = new EnhancedNotificationService();
    private static final int NOTIFICATION_ID = 29;
    private EnhancedNotificationHandler handler;

    private EnhancedNotificationService() {
    }

    public static EnhancedNotificationService getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void start() {
        if (handler == null) {
            handler = new EnhancedNotificationHandler();
        }
        NotificationHelper.Companion.getInstance().setNotificationFilter(handler);
    }

    @Override
    public synchronized void stop() {
        if (handler == null) {
            return;
        }
        NotificationHelper.Companion.getInstance().setNotificationFilter(null);
        AppController.getInstance().removeNotifier(6, handler, 0);
        AppController.getInstance().removeNotifier(9, handler, 0);
        DateMonitor.getInstance().removeListener(handler, 0, 86400000L);
        handler.stopForegroundNotification();
        NotificationHelper.Companion.getInstance().remove2(AppController.getAppContext(), new StatusNotification());
        handler = null;
    }

    /** Keeps the service in the foreground with the given status element as its notification. */
    public void updateStatus(Service service, NotificationItem item) {
        Notification notification = new NotificationCompat.Builder(service, "channel_id3")
                .setSmallIcon(UiUtil.getNotificationIcon())
                .setContentTitle(item.getTitle())
                .setContentText(item.getDescription())
                .setOngoing(true)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
