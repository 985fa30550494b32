package com.bratavio.mdrs;

import android.content.Context;
import android.os.Build;

import com.bratavio.core.FeatureGate;

/**
 * Android version facts the legacy screens branch on.
 */
public final class VersionCheck {
    private VersionCheck() {
    }

    /** Fingerprint sign-in exists from Android 6 (M) on. */
    public static boolean supportsFingerprint() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Permissions are granted at run time from Android 6 (M) on. */
    public static boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * From Android 8 (O) on, a device admin that is not the device owner may no longer reset the
     * device password.
     */
    public static boolean isPasswordResetRestricted(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * The legacy splash's and screens' device check: true when the app runs on an emulator, where
     * it does not start its services and closes recreated licence screens.
     */
    public static boolean check(Context context) {
        return FeatureGate.isRunningOnEmulator(context);
    }

    public static boolean isSatisfied(Context context) {
        return check(context);
    }
}
