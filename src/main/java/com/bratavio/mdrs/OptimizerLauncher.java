package com.bratavio.mdrs;

/**
 * Starts the optimizer's screens; getLaunchArgs gives the permissions they need: usage access,
 * which the per-app cache sizes are read with.
 */
public final class OptimizerLauncher {
    private OptimizerLauncher() {
    }

    public static String[] getLaunchArgs() {
        return new String[]{"android.permission.PACKAGE_USAGE_STATS"};
    }
}
