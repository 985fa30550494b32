package com.bratavio.mdrs;

import android.content.Context;

/** Opens the intruder screen from the phone dashboard's feature grid. */
public final class IntruderLauncher {
    private IntruderLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.intruder.ui.IntruderActivity.class);
    }
}
