/*
 * Read-only view of a PendingIntent, an integer status code and a message.
 */
package com.bratavio.core;

import android.app.PendingIntent;

public interface ErrorResolution {
    PendingIntent getPendingIntent();

    int getStatusCode();

    String getMessage();
}
