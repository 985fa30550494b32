/*
 * Supplies notification models as separate lists for active, dismissed, pending, expired and read
 * states.
 */
package com.bratavio.core;

import com.bratavio.platform.offer.ui.model.NotificationModel;

import java.util.List;

public interface NotificationSource {
    List<NotificationModel> getActiveNotifications();
    List<NotificationModel> getDismissedNotifications();
    List<NotificationModel> getPendingNotifications();
    List<NotificationModel> getExpiredNotifications();
    List<NotificationModel> getReadNotifications();
}
