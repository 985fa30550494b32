package com.bratavio.platform.scan;

import android.content.Intent;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;
import com.bratavio.core.QuarantineEntry;
import androidx.activity.result.ActivityResultLauncher;
import com.bratavio.core.ScanController;
import androidx.activity.result.ActivityResult;
import com.bratavio.core.ScanSchedule;
import com.bratavio.core.ScheduleScanController;
import com.bratavio.core.ThreatListUiModel;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.scan.ui.threat.UninstallHelper;
import com.bratavio.sdk.antivirus.AntivirusFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan settings and state for the scan screens, kept in the shared preferences Main hands over,
 * and a front to the scan classes: the antivirus SDK, the schedules, the threat actions and the
 * relay of scan status to the screen. One process-wide instance is set by Companion.init.
 */
public final class ScanService {
    public static final Companion Companion = new Companion();

    /**
     * Set by Companion.init; null before it has run.
     */
    public static ScanService instance;

    private static final String KEY_SCAN_ON_BOOT = "ScanOnBoot";
    private static final String KEY_SCHEDULED_SCAN = "ScheduledScanEnabled";
    private static final String KEY_SCAN_MODE = "ScanMode";

    private final SharedPreferences preferences;
    private final ScanStatusRelay scanController = new ScanStatusRelay();

    public ScanService(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public ScanStatusRelay getScanController() {
        return scanController;
    }

    public void setServiceEnabled(boolean enabled) {
        FeatureChecker.Companion.setServiceEnabled(enabled, AppController.getAppContext());
    }

    public boolean isScanAllowed() {
        return ScanController.isScanFeatureEnabled();
    }

    /**
     * The full scan's info page offers its button while the deep scan (feature 11, the gate
     * ScanSchedule picks a full scan by) still lacks all-files access: the button asks for it and
     * opens the scan again with SCAN_IMMEDIATE, which then goes straight to the scan, as it does at
     * once when access is there.
     */
    public boolean isScanSupported() {
        return !ScanController.isScanFeatureEnabled();
    }

    /**
     * Stores the mode that getThreatCount returns (0, 1 or 2 for the 7, 30 and 45 day options).
     */
    public void setScanMode(int mode) {
        preferences.edit().putInt(KEY_SCAN_MODE, mode).apply();
    }

    public int getThreatCount() {
        return preferences.getInt(KEY_SCAN_MODE, 0);
    }

    public void resetScanState() {
        AntivirusFacade.resetState();
    }

    public void setRealTimeProtection(boolean enabled) {
        AntivirusFacade.setAutoQuarantine(enabled);
    }

    public void setScanOnBoot(boolean enabled) {
        preferences.edit().putBoolean(KEY_SCAN_ON_BOOT, enabled).apply();
    }

    public boolean isMonitoringEnabled() {
        return preferences.getBoolean(KEY_SCAN_ON_BOOT, false);
    }

    public boolean isAutoScanEnabled() {
        return preferences.getBoolean(KEY_SCHEDULED_SCAN, false);
    }

    /**
     * Switching off unregisters every stored schedule; switching on registers the enabled ones.
     */
    public void setScheduledScanEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_SCHEDULED_SCAN, enabled).apply();
        if (enabled) {
            ScheduleScanController.initializeScheduledScans();
        } else {
            ScheduleScanController.deinitializeScheduledScans();
        }
    }

    public boolean whitelistPackage(String pkgName, boolean whitelist) {
        return UninstallHelper.isPackageSelected(pkgName, whitelist);
    }

    public boolean isIdentifierAllowed(String identifier) {
        return AntivirusFacade.isExcluded(identifier);
    }

    public void takeThreatAction(ActivityResult result, List<ThreatListUiModel> threatList, boolean deleteFromList) {
        UninstallHelper.populateList(result, threatList, deleteFromList);
    }

    public ArrayList<QuarantineEntry> getScanLogs() {
        return UninstallHelper.getQuarantineEntries();
    }

    public void cancelScan() {
        AntivirusFacade.shutdown();
    }

    /**
     * isNewSchedule true adds the schedule, false updates the stored one; either way it is
     * registered again.
     */
    public void scheduleScan(boolean isNewSchedule, ScanSchedule schedule) {
        ScheduleScanController.updateSchedule(isNewSchedule, schedule);
    }

    public ScanSchedule getScheduleByUuid(String uuid) {
        return ScheduleScanController.getSchedule(uuid);
    }

    /**
     * A threat counts as handled once its app is no longer there.
     */
    public boolean isThreatItemHandled(ThreatListUiModel threatListItem) {
        return !UninstallHelper.isPackageVisible(threatListItem.getId());
    }

    public void deactivateAndUninstall(String packageName, ActivityResultLauncher<Intent> getDeviceAdminDeactivateResult, ActivityResultLauncher<Intent> getUninstallIntent) {
        UninstallHelper.launchUninstall(packageName, getDeviceAdminDeactivateResult, getUninstallIntent);
    }

    public long getEntrySize(String identifier) {
        return AntivirusFacade.getFileSize(identifier);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Replaces any earlier instance.
         */
        public final void init(SharedPreferences sharedPreferences) {
            instance = new ScanService(sharedPreferences);
        }
    }
}
