package com.bratavio.mdrs;

import android.os.Environment;

/**
 * Device facts the cache cleaner and the dashboard check.
 */
public final class DeviceAdminChecker {
    private DeviceAdminChecker() {
    }

    /** Whether external storage is mounted and readable. */
    public static boolean hasExternalStorage() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
}
