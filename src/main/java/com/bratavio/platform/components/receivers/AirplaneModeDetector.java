package com.bratavio.platform.components.receivers;

import com.bratavio.core.AppController;
import com.bratavio.core.SystemManager;

/**
 * Tells whether airplane mode is on.
 */
public final class AirplaneModeDetector {
    private AirplaneModeDetector() {
    }

    public static boolean isAirplaneModeOn() {
        return SystemManager.isAirplaneModeOn(AppController.getAppContext());
    }
}
