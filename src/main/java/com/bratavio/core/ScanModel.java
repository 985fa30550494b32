package com.bratavio.core;

/**
 * The licence/registration settings model that AppController holds (getSettings); the same
 * contract as NotificationItem, which RegistrationState and ConfigSnapshot implement.
 */
public abstract class ScanModel extends NotificationItem {

    /** Key-logger detection switches of the settings, kept in the "Mobsec" preferences. */
    public boolean isKeyLoggerDetectionEnabled() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "KEYLOGGER_DETECTION_ENABLED", true);
    }

    public boolean isKeyLoggerDetectionSuppressed() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "KEYLOGGER_DETECTION_SUPPRESSED", false);
    }

    public boolean isKeyLoggerFallbackSuppressed() {
        return PreferenceStore.getBoolean2(AppController.getAppContext(), "Mobsec", "KEYLOGGER_FALLBACK_SUPPRESSED", false);
    }
}
