package com.bratavio.mdrs;

import android.content.Context;

/** Opens the call blocker from the phone dashboard's feature grid. */
public final class CallBlockerLauncher {
    private CallBlockerLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.components.activities.ScrCbHome.class);
    }
}
