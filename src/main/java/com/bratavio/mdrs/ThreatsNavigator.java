package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.platform.components.activities.ScrScanSettingsMainList;
import com.bratavio.platform.features.ScanUtil;

/**
 * Opens the threats report from the legacy menu.
 */
public final class ThreatsNavigator {
    private ThreatsNavigator() {
    }

    public static void openThreats(Activity activity) {
        activity.startActivity(ScanUtil.getCreateThreatsReportIntent());
    }

    /** The scan settings screen. */
    public static Intent scanSettingsIntent(Activity activity) {
        return new Intent(activity, ScrScanSettingsMainList.class);
    }

    /** The device can't run the scan engine (as the splash checks), so the start stops here. */
    public static boolean isRedirectNeeded() {
        return com.bratavio.platform.features.ScanUtil.isDeviceProtected();
    }
}
