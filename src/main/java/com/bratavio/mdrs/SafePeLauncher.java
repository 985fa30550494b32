package com.bratavio.mdrs;

import android.content.Context;

/** Opens the safe payment screen from the phone dashboard's feature grid. */
public final class SafePeLauncher {
    private SafePeLauncher() {
    }

    public static void launch(Context context) {
        DashboardFeatureLauncher.start(context, com.bratavio.platform.safepe.ui.SafePeActivity.class);
    }
}
