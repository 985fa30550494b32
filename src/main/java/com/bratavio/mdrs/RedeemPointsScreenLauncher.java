package com.bratavio.mdrs;

import android.content.Context;

/** Opens the data breach look-up from the phone dashboard's feature grid. */
public final class RedeemPointsScreenLauncher {
    private RedeemPointsScreenLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.databreach.ui.DataBreachActivity.class);
    }
}
