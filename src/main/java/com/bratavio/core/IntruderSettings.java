package com.bratavio.core;

/**
 * Whether the intruder alert is switched on, kept in the "INTRUDER" preferences beside the saved
 * intruder count. Off until the user turns it on.
 */
public final class IntruderSettings {
    private static final String PREF_NAME = "INTRUDER";
    private static final String KEY_ENABLED = "PREF_INTRUDER_ENABLED";

    private IntruderSettings() {
    }

    public static boolean isEnabled() {
        return PreferenceStore.getBoolean(AppController.getAppContext(), PREF_NAME, KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, KEY_ENABLED, enabled);
    }
}
