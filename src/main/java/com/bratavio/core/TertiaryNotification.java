package com.bratavio.core;

/**
 * A notification that the notification manager posts through its own tertiary drawer store.
 */
public interface TertiaryNotification extends NotificationElement {
}
