package com.bratavio.core;

import org.json.JSONObject;

public class LoggerConfig {

    private static final String PREF_SEND_LOGS = "PREF_SEND_LOGS";
    private static final String FILENAME_LOGGER_PROPERTIES = "Logger.properties";
    private static final String LOGGER_ENABLED = "LOGGER_ENABLED";

    /**
     * Only upgrades from version code 130 or lower read the old file. For example, 130 to 140
     * reads it, and 131 to 140 does not.
     */
    public static void onAppVersionChanged(int versionCodeFrom, int versionCodeTo) {
        if (versionCodeFrom <= 130) {
            loadLoggerProperties();
        }
    }

    private static void loadLoggerProperties() {
        try {
            // A missing or non-boolean "enabled" key throws and turns logging off.
            JSONObject settings = SettingsManager.readSettings(FILENAME_LOGGER_PROPERTIES);
            if (settings == null) {
                setEnabled(false);
                return;
            }
            setEnabled(settings.getBoolean("enabled"));
        } catch (Exception e) {
            setEnabled(false);
        }

        // Reached after parsing or an exception, but not after a null read, which returns early.
        SettingsManager.removeSettings(FILENAME_LOGGER_PROPERTIES);
    }

    /**
     * Writes the stored value and applies it to the running logger in one call, keeping them in
     * step.
     */
    public static void setEnabled(boolean enable) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), FILENAME_LOGGER_PROPERTIES, LOGGER_ENABLED, enable);

        FileLogger.getInstance().setLoggingEnabled(enable);
        AppController.getInstance().setFlag(53, enable, 108);
    }

    public static boolean isEnabled() {
        // Returns false when nothing has been stored.
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), FILENAME_LOGGER_PROPERTIES, LOGGER_ENABLED, false);
    }
}
