package com.bratavio.mdrs;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/** Device facts the legacy licence screens check before they route or stay open. */
public final class DeviceState {
    private DeviceState() {
    }

    /** A recreated or stopped licence screen closes on a device the app refuses (an emulator). */
    public static boolean shouldCloseScreen(Context context) {
        return VersionCheck.check(context);
    }

    public static boolean isRuntimePermissionRequired() {
        return VersionCheck.needsRuntimePermissions();
    }

    /** The user has unlocked the device since it started, so the app's stored data can be read. */
    public static boolean isDeviceReady(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager == null || userManager.isUserUnlocked();
    }
}
