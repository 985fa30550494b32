package com.bratavio.platform.utils;

import com.bratavio.core.AppController;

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
}
