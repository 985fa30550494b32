package com.bratavio.platform.utils;

import com.bratavio.core.AppController;
import com.bratavio.core.FeatureFlags;

/**
 * The screen orientation the classic screens lay themselves out for.
 */
public final class DeviceOrientation {

    private DeviceOrientation() {
    }

    /** The current orientation: 1 portrait, 2 landscape (Configuration.ORIENTATION_*). */
    public static int getOrientation() {
        return AppController.getAppContext().getResources().getConfiguration().orientation;
    }

    /**
     * One of two texts by the product variant: the second for the fdn (freedom) variant, which is
     * also the one an unset variant counts as, else the first (lifetime).
     */
    public static String getCombinedString(int lifetimeRes, int freedomRes) {
        return AppController.getAppContext().getString(FeatureFlags.isFdnMode() ? freedomRes : lifetimeRes);
    }
}
