package com.bratavio.core;

/**
 * Scanner settings kept in the "PREF_ANTIVIRUS" preferences.
 */
public final class FeatureFlags8 {
    private static final String PREF_NAME = "PREF_ANTIVIRUS";
    private static final String KEY_SCAN_ENABLED = "PREF_SCAN_ENABLED";
    private static final String KEY_SCAN_MODE = "PREF_SCAN_MODE";

    private FeatureFlags8() {
    }

    public static boolean isEnabled() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), PREF_NAME, KEY_SCAN_ENABLED, false);
    }

    public static void setScanEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, KEY_SCAN_ENABLED, enabled);
    }

    /**
     * How found threats are treated: 1 repair, 2 delete; other values neither.
     */
    public static int getMode() {
        return PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, KEY_SCAN_MODE, 0);
    }
}
