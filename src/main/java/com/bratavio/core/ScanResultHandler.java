package com.bratavio.core;

/**
 * Keeps the outcome of the Privacy Advisor scans in the PREF_PRIVACY_ADVISOR preferences (cleared
 * with them by PrivacyAdvisorService.clearPreferences): when the last full scan completed and
 * whether the high-risk alert has been shown.
 */
final class ScanResultHandler {
    private static final String PREFS = "PREF_PRIVACY_ADVISOR";

    private ScanResultHandler() {
    }

    static void onFullScanComplete() {
        PreferenceStore.putLong2(AppController.getAppContext(), PREFS, "KEY_PA_LAST_FULL_SCAN", System.currentTimeMillis());
    }

    static void setNotificationShown(boolean shown) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREFS, "KEY_PA_NOTIFICATION_SHOWN", shown);
    }
}
