package com.bratavio.mdrs;

import com.bratavio.platform.applock.ui.AppLockActivity;

/** Opens the app lock from the phone dashboard's feature grid. */
public final class AppLockLauncher {
    private AppLockLauncher() {
    }

    public static void launch() {
        DashboardFeatureLauncher.start(null, AppLockActivity.class);
    }
}
