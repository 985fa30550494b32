/*
 * Answers static questions about the running device: whether its API level, read from
 * Build.VERSION.SDK_INT, reaches a given release, and a set of feature switches. No method keeps
 * state, so calls can come in any order.
 */
package com.bratavio.core;

public final class DeviceFeatures {
    /** Key-logger detection reads the enabled accessibility services, which every supported release lists. */
    public static boolean isKeyLoggerDetectionSupported() {
        // Ice Cream Sandwich is API 14, so a device on API 13 or lower gets false here.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isAndroidOOrLater() {
        // O is API 26; the P, Q, R and S checks below compare against 28, 29, 30 and 31 the same
        // way.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    public static boolean isAndroidPOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;
    }

    public static boolean isAndroidQOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }

    public static boolean isAndroidROrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;
    }
    public static boolean isAndroidSOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S;
    }

    /**
     * Each isFeature...Enabled method returns a constant true, with no device check or
     * configuration lookup behind it.
     */
    public static boolean isFeatureOneEnabled() {
        return true;
    }

    public static boolean isFeatureTwoEnabled() {
        return true;
    }

    public static boolean isFeatureThreeEnabled() {
        return true;
    }

    public static boolean isFeatureFourEnabled() {
        return true;
    }

    public static boolean isFeatureFiveEnabled() {
        return true;
    }

    public static boolean isFeatureSixEnabled() {
        return true;
    }

    /**
     * Determines if the device OS version is API 24 (Nougat) or later.
     */
    public static boolean isAndroidNougatOrLater() {
        // N is API 24, so a device on API 23 gets false.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N;
    }

    public static boolean isFeatureSevenEnabled() {
        return true;
    }

    public static boolean isFeatureEightEnabled() {
        return true;
    }

    public static boolean isFeatureNineEnabled() {
        return true;
    }
}
