package com.bratavio.core.settings;

import com.bratavio.core.AppController;
import com.bratavio.core.FeatureFlags8;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.scan.ScanService;

/**
 * The scan settings of the classic settings screens, kept in the "PREF_ANTIVIRUS" preferences under
 * the keys the scanner reads (FeatureFlags8): the action on a threat found by a scan and by the
 * real-time protection (1 repair, 2 delete, 4 skip), the threat alert, the PUA and adware
 * detection, the quarantine backup and the days quarantined files are kept (7, 30 or 45).
 */
public final class ScanSettingsStore {
    private static final String PREF_NAME = "PREF_ANTIVIRUS";
    private static final String KEY_SCAN_ACTION = "PREF_SCAN_MODE";
    private static final String KEY_PROTECTION_ACTION = "PREF_PROTECTION_ACTION";
    private static final String KEY_ALERT_ENABLED = "PREF_ALERT_ENABLED";
    private static final String KEY_ADWARE_DETECTION = "PREF_ADWARE_DETECTION";
    private static final String KEY_PUA_DETECTION = "PREF_PUA_DETECTION";
    private static final String KEY_QUARANTINE_BACKUP = "PREF_QUARANTINE_BACKUP";

    private static ScanSettingsStore instance;

    private ScanSettingsStore() {
    }

    public static synchronized ScanSettingsStore getInstance() {
        if (instance == null) {
            instance = new ScanSettingsStore();
        }
        return instance;
    }

    private static int getInt(String key, int defVal) {
        return PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, key, defVal);
    }

    private static void putInt(String key, int value) {
        PreferenceStore.putInteger(AppController.getAppContext(), PREF_NAME, key, value);
    }

    private static boolean getBoolean(String key, boolean defVal) {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), PREF_NAME, key, defVal);
    }

    private static void putBoolean(String key, boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, key, value);
    }

    public int getScanAction() {
        return FeatureFlags8.getMode();
    }

    public void setScanAction(int action) {
        putInt(KEY_SCAN_ACTION, action);
    }

    public int getProtectionAction() {
        return FeatureFlags8.getScanAction();
    }

    public void setProtectionAction(int action) {
        putInt(KEY_PROTECTION_ACTION, action);
    }

    public boolean isAlertEnabled() {
        return FeatureFlags8.isNotifyOnThreatEnabled();
    }

    public void setAlertEnabled(boolean enabled) {
        putBoolean(KEY_ALERT_ENABLED, enabled);
    }

    public boolean isAdwareDetectionEnabled() {
        return FeatureFlags8.isProtectionFeatureEnabled();
    }

    public void setAdwareDetectionEnabled(boolean enabled) {
        putBoolean(KEY_ADWARE_DETECTION, enabled);
    }

    public boolean isPuaDetectionEnabled() {
        return getBoolean(KEY_PUA_DETECTION, true);
    }

    public void setPuaDetectionEnabled(boolean enabled) {
        putBoolean(KEY_PUA_DETECTION, enabled);
    }

    public boolean isQuarantineBackupEnabled() {
        return getBoolean(KEY_QUARANTINE_BACKUP, true);
    }

    public void setQuarantineBackupEnabled(boolean enabled) {
        putBoolean(KEY_QUARANTINE_BACKUP, enabled);
    }

    public int getQuarantinePeriod() {
        return FeatureFlags8.getQuarantineDays();
    }

    /** Keeps 7, 30 or 45 days as the 0, 1 or 2 that FeatureFlags8.getQuarantineDays reads. */
    public void setQuarantinePeriod(int days) {
        ScanService.instance.setScanMode(days == 45 ? 2 : days == 30 ? 1 : 0);
    }
}
