package com.bratavio.core;

import android.content.Context;

/**
 * Looks at start whether the app is still one of the device's active device administrators.
 * Nothing in the app keeps the answer, so it is only written to the log.
 */
public final class DeviceAdminState {

    private DeviceAdminState() {
    }

    public static void checkAdminState(Context context) {
        boolean active = AppInfoUtils.isAppDeviceAdmin(context, context.getPackageName());
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "DeviceAdminState: device admin active = " + active);
        }
    }
}
