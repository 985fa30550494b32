package com.bratavio.core;

/**
 * The app's main (status) notification, which the notification manager hands to its filter so the
 * service can be put in the foreground with it.
 */
public interface MainNotification extends NotificationElement {
}
