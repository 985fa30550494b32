package com.bratavio.mdrs;

import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.platform.components.activities.ScrScanSettingsMainList;
import com.bratavio.platform.scan.ui.ScanActivity;
import com.bratavio.platform.features.ScanUtil;

/** The scans, threat list and protection settings the phone dashboard starts. */
public final class ScanStarter {
    private ScanStarter() {
    }

    private static Intent scan(Context context, boolean fullScan, boolean immediate) {
        return new Intent(context == null ? AppController.getAppContext() : context, ScanActivity.class)
                .putExtra("IsFullScan", fullScan).putExtra("SCAN_IMMEDIATE", immediate);
    }

    public static void startScan(Context context) {
        DashboardFeatureLauncher.start(context, scan(context, false, true));
    }

    public static void startFullScan(Context context) {
        DashboardFeatureLauncher.start(context, scan(context, true, true));
    }

    public static void startVulnerabilityScan(Context context) {
        startScan(context);
    }

    /** The status "No Update": the scan screen, where the scan (and its update) is started. */
    public static void startUpdate(Context context) {
        DashboardFeatureLauncher.start(context, scan(context, false, false));
    }

    /** The status "Threat Detected": the list of the threats found. */
    public static void startThreatScan(Context context) {
        DashboardFeatureLauncher.start(context, ScanUtil.getCreateThreatsReportIntent());
    }

    /** A dashboard opened after a scan completed shows the threats found. */
    public static void handleScanComplete() {
        DashboardFeatureLauncher.start(null, ScanUtil.getCreateThreatsReportIntent());
    }

    public static void openProtectionSettings(Context context) {
        DashboardFeatureLauncher.start(context, ScrScanSettingsMainList.class);
    }

    /** From a service notification: the protection settings, told the notification started them. */
    public static void startProtectionSetup(Context context, int source) {
        DashboardFeatureLauncher.start(context, new Intent(context, ScrScanSettingsMainList.class).putExtra("EXTRA", source));
    }
}
