package com.bratavio.core;

import com.bratavio.platform.scan.ScanService;

/**
 * Scanner settings kept in the "PREF_ANTIVIRUS" preferences, and the quarantine period the scan
 * settings screen keeps through platform.scan.ScanService.
 */
public final class FeatureFlags8 {
    private static final String PREF_NAME = "PREF_ANTIVIRUS";
    private static final String KEY_SCAN_ENABLED = "PREF_SCAN_ENABLED";
    private static final String KEY_SCAN_MODE = "PREF_SCAN_MODE";
    private static final String KEY_PROTECTION_ACTION = "PREF_PROTECTION_ACTION";
    private static final String KEY_PROTECTION_ENABLED = "PREF_PROTECTION_ENABLED";
    private static final String KEY_REAL_TIME_SCAN = "PREF_REAL_TIME_SCAN";
    private static final String KEY_FILE_SCAN = "PREF_FILE_SCAN";
    private static final String KEY_ALERT_ENABLED = "PREF_ALERT_ENABLED";
    private static final String KEY_EXTERNAL_STORAGE_SCAN = "PREF_EXTERNAL_STORAGE_SCAN";
    private static final String KEY_ADWARE_DETECTION = "PREF_ADWARE_DETECTION";
    private static final String KEY_SCAN_ALL_DISABLED = "PREF_SCAN_ALL_DISABLED";
    private static final String KEY_DEFAULT_SCAN = "PREF_DEFAULT_SCAN";
    private static final String KEY_DEEP_SCAN = "PREF_DEEP_SCAN";
    private static final String KEY_SCAN_DEPTH = "PREF_SCAN_DEPTH";

    private FeatureFlags8() {
    }

    private static boolean getBoolean(String key, boolean defVal) {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), PREF_NAME, key, defVal);
    }

    public static boolean isEnabled() {
        return getBoolean(KEY_SCAN_ENABLED, false);
    }

    public static void setScanEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, KEY_SCAN_ENABLED, enabled);
    }

    /**
     * Set while the user has the scan-before-download setting switched off.
     */
    public static boolean isFlagSet() {
        return !isEnabled();
    }

    /**
     * How found threats are treated: 1 repair, 2 delete; other values neither.
     */
    public static int getMode() {
        return PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, KEY_SCAN_MODE, 0);
    }

    /**
     * Action of the real-time protection on a threat: 1 repair, 2 delete, 4 skip.
     */
    public static int getScanAction() {
        return PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, KEY_PROTECTION_ACTION, 1);
    }

    public static int getDefaultAction() {
        return getScanAction();
    }

    public static boolean isProtectionEnabled() {
        return getBoolean(KEY_PROTECTION_ENABLED, true);
    }

    public static boolean isRealTimeEnabled() {
        return getBoolean(KEY_REAL_TIME_SCAN, true);
    }

    public static boolean isFileScanEnabled() {
        return getBoolean(KEY_FILE_SCAN, true);
    }

    public static boolean isNotifyOnThreatEnabled() {
        return getBoolean(KEY_ALERT_ENABLED, true);
    }

    public static boolean isExternalStorageScanEnabled() {
        return getBoolean(KEY_EXTERNAL_STORAGE_SCAN, true);
    }

    public static boolean isProtectionFeatureEnabled() {
        return getBoolean(KEY_ADWARE_DETECTION, true);
    }

    public static boolean isScanAllDisabled() {
        return getBoolean(KEY_SCAN_ALL_DISABLED, false);
    }

    /**
     * A full scan is made on the first start of the scan service; the service clears it once started.
     */
    public static boolean getFullScan() {
        return getBoolean(KEY_DEFAULT_SCAN, true);
    }

    public static void setDefaultScanEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, KEY_DEFAULT_SCAN, enabled);
    }

    public static boolean getDeepScan() {
        return getBoolean(KEY_DEEP_SCAN, false);
    }

    public static boolean getScanDepth() {
        return getBoolean(KEY_SCAN_DEPTH, false);
    }

    /**
     * Days quarantined files are kept: the scan settings store 0, 1 or 2 for 7, 30 or 45 days.
     */
    public static int getQuarantineDays() {
        switch (ScanService.instance.getThreatCount()) {
            case 1:
                return 30;
            case 2:
                return 45;
            default:
                return 7;
        }
    }
}
