package com.bratavio.core;

/**
 * Scan state kept in the "PREF_ANTIVIRUS" preferences: whether the initial scan has completed,
 * whether scheduled scans may run, and the option chosen for scanning installed apps.
 */
public final class ScanSettings2 {
    private static final String PREF_NAME = "PREF_ANTIVIRUS";
    private static final String KEY_INITIAL_SCAN_DONE = "PREF_INITIAL_SCAN_DONE";
    private static final String KEY_SCHEDULE_SCAN = "PREF_SCHEDULE_SCAN";
    private static final String KEY_INSTALLED_OPTION = "PREF_INSTALLED_OPTION";

    private ScanSettings2() {
    }

    public static boolean isInitialScanDone() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), PREF_NAME, KEY_INITIAL_SCAN_DONE, false);
    }

    public static void setInitialScanDone(boolean done) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, KEY_INITIAL_SCAN_DONE, done);
    }

    public static boolean isScheduleScan() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), PREF_NAME, KEY_SCHEDULE_SCAN, true);
    }

    public static void setScheduleScan(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, KEY_SCHEDULE_SCAN, enabled);
    }

    public static int getInstalledOption() {
        return PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, KEY_INSTALLED_OPTION, 0);
    }

    public static void setInstalledOption(int option) {
        PreferenceStore.putInteger(AppController.getAppContext(), PREF_NAME, KEY_INSTALLED_OPTION, option);
    }

    /** Drops the whole "PREF_ANTIVIRUS" file, as the scan service does when it is de-initialized. */
    /** Whether real-time protection scans apps as they are installed (the real-time scan setting). */
    public static boolean isScanOptionEnabled() {
        return FeatureFlags8.isRealTimeEnabled();
    }

    /** The same setting, as the real-time protection start takes it (app scan on or off). */
    public static boolean getScanOptions() {
        return isScanOptionEnabled();
    }

    public static void clearPreferences() {
        PreferenceStore.clearPrefs(AppController.getAppContext(), PREF_NAME);
    }
}
