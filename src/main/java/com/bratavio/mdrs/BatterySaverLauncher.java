package com.bratavio.mdrs;

import android.content.Context;

/** Opens the battery saver from the phone dashboard's feature grid. */
public final class BatterySaverLauncher {
    private BatterySaverLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.battery.ui.activities.ScrBatteryHome.class);
    }
}
