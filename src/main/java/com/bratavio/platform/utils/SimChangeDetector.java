package com.bratavio.platform.utils;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.mdrs.SimChangeStatus;
import com.bratavio.platform.antitheft.backend.SimChangeTracker;

/**
 * Reads the SIMs now in the device and hands their IMSIs to SimChangeTracker.
 */
public class SimChangeDetector implements Runnable {
    public static Thread detectorThread;
    private final boolean resetTelephony;

    /**
     * @param resetTelephony drop the telephony details held in memory first, so they are read anew
     */
    public SimChangeDetector(boolean resetTelephony) {
        this.resetTelephony = resetTelephony;
    }

    public static boolean isRunning() {
        Thread thread = detectorThread;
        return thread != null && thread.isAlive();
    }

    @Override
    public void run() {
        SimChangeStatus.inProgress = true;
        try {
            if (resetTelephony) {
                TelephonyInfo.resetTelephony();
            }
            TelephonyInfo.getVitalInfo(AppController.getAppContext());
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
            String imsi2 = telephonyInfo.isDualSimEnabled() ? telephonyInfo.getImsi2() : "";
            SimChangeTracker.onSimChange(telephonyInfo.getImsi1(), imsi2);
        } catch (SecurityException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SIM MONITOR", 5, "SimChangeDetector :: ", e);
            }
        } finally {
            SimChangeStatus.inProgress = false;
        }
    }
}
