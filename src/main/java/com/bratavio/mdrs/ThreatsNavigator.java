package com.bratavio.mdrs;

import android.app.Activity;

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
}
