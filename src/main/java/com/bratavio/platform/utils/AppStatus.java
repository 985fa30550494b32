package com.bratavio.platform.utils;

import com.bratavio.core.AppController;
import com.bratavio.lib.system.telephony.TelephonyInfo;

/**
 * State of the app that decides whether background monitors may run.
 */
public final class AppStatus {
    private AppStatus() {
    }

    /**
     * The SIM monitor waits while the telephony details are being read, and does not run while
     * the anti-theft service (id 3) is off.
     */
    public static boolean isSimMonitorBlocked() {
        return TelephonyInfo.gettingVitalInfo || !AppController.getInstance().isServiceRunning(3);
    }
}
