package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.OptimizationHelper;
import com.bratavio.core.PhoneBoostService2;

/**
 * "Optimize now" of the optimization jobs: runs the optimize step of the phone boost service
 * (service 14), which kills background apps and posts the freed-memory card.
 */
public final class Optimizer {
    private Optimizer() {
    }

    /** Optimized within the last minute: the widget then only says so. */
    public static boolean isRecentlyOptimized() {
        long last = AppController.getAppContext().getSharedPreferences("optimizer", Context.MODE_PRIVATE)
                .getLong("last_optimized", 0);
        long now = System.currentTimeMillis();
        return last <= now && now - last < 60000;
    }

    /** Records that an optimization starts now. */
    public static void prepare() {
        AppController.getAppContext().getSharedPreferences("optimizer", Context.MODE_PRIVATE).edit()
                .putLong("last_optimized", System.currentTimeMillis()).apply();
    }

    /** Kills the background apps, as the phone boost does. */
    public static void killApps(Context context, boolean ignoreScreenOff, boolean ignoreWhiteListApps) {
        OptimizationHelper.INSTANCE.killApps(context, ignoreScreenOff, ignoreWhiteListApps);
    }

    public static void optimizeNow() {
        ((PhoneBoostService2) AppController.getInstance().getDataManager().getEntry(14)).onEmpty();
    }
}
