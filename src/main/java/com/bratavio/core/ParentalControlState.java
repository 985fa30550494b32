package com.bratavio.core;

/**
 * The parental-control switches the web-security side reads: whether parental control (and with
 * it the web-category filter) is on, and whether the app stores are blocked. Kept in the
 * "PREF_PARENTAL_CONTROL" preferences.
 */
public final class ParentalControlState {
    private static final String PREF_NAME = "PREF_PARENTAL_CONTROL";
    private static final String KEY_PARENTAL_ENABLED = "KEY_PARENTAL_CONTROL_ENABLED";
    private static final String KEY_PLAYSTORE_BLOCK = "KEY_PLAYSTORE_BLOCK";

    private ParentalControlState() {
    }

    public static boolean isParentalEnabled() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, KEY_PARENTAL_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, KEY_PARENTAL_ENABLED, enabled);
    }

    /**
     * The web-category filter is part of parental control and runs while it is on.
     */
    public static boolean isWebFilterEnabled() {
        return isParentalEnabled();
    }

    public static boolean getPlaystoreBlock() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, KEY_PLAYSTORE_BLOCK, false);
    }

    public static void setPlaystoreBlock(boolean block) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, KEY_PLAYSTORE_BLOCK, block);
    }

    /**
     * Marks whether the parental-control service has run its set-up (set on deinitialize so the
     * next start sets up again).
     */
    public static void setServiceActive(boolean active) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, "KEY_SERVICE_ACTIVE", active);
    }
}
