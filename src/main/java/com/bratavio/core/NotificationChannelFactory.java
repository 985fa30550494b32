/*
 * Builds an Android NotificationChannel, available from API 26, passing the id, display name and
 * importance level straight through.
 */
package com.bratavio.core;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    // Метод для создания NotificationChannel
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
