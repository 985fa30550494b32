package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.platform.networkmonitor.ui.activities.ScrNetworkMonitorHome;

/** Opens the screens of the phone dashboard's feature grid. */
public final class DashboardFeatureLauncher {
    private DashboardFeatureLauncher() {
    }

    public static void launchNetworkMonitor(Context context) {
        start(context, ScrNetworkMonitorHome.class);
    }

    /** Starts the screen; without an activity to start from (null or the application) in a new task. */
    static void start(Context context, Class<?> screen) {
        start(context, new Intent(context == null ? AppController.getAppContext() : context, screen));
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            context = AppController.getAppContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
