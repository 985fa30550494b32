package com.bratavio.core;

/**
 * An alert the message center holds (MessageCenter posts and removes these by key).
 */
public interface AlertNotificationSpec extends NotificationElement {
}
