/*
 * Forwards two platform queries as static helpers: a cursor's notification URI and whether the
 * device reports low RAM.
 */
package com.bratavio.core;

import android.app.ActivityManager;
import android.database.Cursor;
import android.net.Uri;

public final class SystemUtils {
    public static Uri getNotificationUri(Cursor cursor) {
        return cursor.getNotificationUri();
    }

    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }
}
