package com.bratavio.platform.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bratavio.core.AppController;

/**
 * Tells whether a SIM card is present and ready.
 */
public final class SimUtils {
    private SimUtils() {
    }

    public static boolean isSimPresent() {
        TelephonyManager telephonyManager = (TelephonyManager) AppController.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
