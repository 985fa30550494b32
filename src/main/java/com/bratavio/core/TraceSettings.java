package com.bratavio.core;

/**
 * Push (trace) settings kept in the "Mobsec" preferences: whether a GCM id has been received since
 * activation. False until set.
 */
public final class TraceSettings {
    private static final String PREF_NAME = "Mobsec";
    private static final String KEY_GCM_ID_RECEIVED = "PREF_GCM_ID_RECEIVED";
    private static final String KEY_GPS_TOGGLE = "PREF_GPS_TOGGLE";
    private static final String KEY_CONTINUOUS_TRACE_ON = "PREF_CONTINUOUS_TRACE_ON";

    private TraceSettings() {
    }

    public static boolean isGcmIdReceived() {
        return PreferenceStore.getBoolean(AppController.getAppContext(), PREF_NAME, KEY_GCM_ID_RECEIVED, false);
    }

    public static void setGcmIdReceived(boolean received) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, KEY_GCM_ID_RECEIVED, received);
    }

    /**
     * Whether a continuous trace may switch GPS on by itself. False until set.
     */
    public static boolean isGpsToggleEnabled() {
        return PreferenceStore.getBoolean(AppController.getAppContext(), PREF_NAME, KEY_GPS_TOGGLE, false);
    }

    public static void setContinuousTraceOn(boolean on) {
        PreferenceStore.putBoolean(AppController.getAppContext(), PREF_NAME, KEY_CONTINUOUS_TRACE_ON, on);
    }
}
