/*
 * Handles event 65 by comparing incoming settings with AppController's current ones. When
 * availability turns on, it deletes and recreates the master database and may clear the stored
 * preferences. scheduleRequest registers this component with AppController as notifier 6 with the
 * value 999. onEvent returns 2 when the reset ran and 3 in every other case.
 */
package com.bratavio.core;

import android.content.Context;

public class SecurityDeactivator extends BaseActivityComponent implements EventListener3 {
    private MasterDatabase databaseCleaner = new MasterDatabase();

    private void resetDatabases() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("QH_DATABASE", 1, "Deactivated resetting master database");
        }
        Context appContext = AppController.getInstance().getContext();
        this.databaseCleaner.deleteDatabase(appContext);
        this.databaseCleaner.initialize(appContext);
    }

    @Override
    public int onEvent(int event, Object settingsObj) {
        if (event == 65) {
            ScanModel newSettings = (ScanModel) settingsObj;
            ScanModel currentSettings = AppController.getInstance().getSettings();
            if (newSettings.isAvailable() && !currentSettings.isAvailable()) {
                resetDatabases();

                ScanModel latestSettings = AppController.getInstance().getSettings();
                // Clears preferences when neither FeatureFlags check is true, or when the settings
                // re-read after the reset are locked or not enabled for the user. For example, if
                // isDisabledB is true while the settings are unlocked and enabled, nothing is
                // cleared.
                if (!FeatureFlags.isDisabledB() && !FeatureFlags.isDisabledD() || latestSettings.isLocked()
                        || !latestSettings.isEnabledForUser()) {
                    PreferenceStore.clearPrefs(AppController.getAppContext(), "Mobsec");
                }

                return 2;
            }
        }
        return 3;
    }

    @Override
    public void onStatusChanged(int param1, int param2) {
    }

    @Override
    public void scheduleRequest() {
        AppController.getInstance().addNotifier(6, this, 999);
    }

    @Override
    public DatabaseHelper2 getCleanupTask() {
        return this.databaseCleaner.getSqlDriver();
    }

    @Override
    public void onReady() {
    }
}
