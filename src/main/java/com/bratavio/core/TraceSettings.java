package com.bratavio.core;

/**
 * Push (trace) settings kept in the "Mobsec" preferences: whether a GCM id has been received since
 * activation. False until set.
 */
public final class TraceSettings {
    private static final String PREF_NAME = "Mobsec";
    private static final String KEY_GCM_ID_RECEIVED = "PREF_GCM_ID_RECEIVED";

    private TraceSettings() {
    }

    public static boolean isGcmIdReceived() {
        return PreferenceStore.getBoolean(AppController.getAppContext(), PREF_NAME, KEY_GCM_ID_RECEIVED, false);
    }

    public static void setGcmIdReceived(boolean received) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, KEY_GCM_ID_RECEIVED, received);
    }
}
