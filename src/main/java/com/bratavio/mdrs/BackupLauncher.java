package com.bratavio.mdrs;

import android.content.Context;

/** Opens the secure data (backup) screen from the phone dashboard's feature grid. */
public final class BackupLauncher {
    private BackupLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.backup.ui.activities.ScrSecureDataHome.class);
    }
}
