package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;

import com.bratavio.platform.antitheft.backend.RingService;
import com.bratavio.platform.features.AntitheftUtil;

/**
 * The ring that the antitheft alarm sets off when the device is moved or taken out of a pocket.
 */
public final class RingAlarm {

    private RingAlarm() {
    }

    /**
     * The alarm rings only while antitheft is enabled and allowed.
     */
    public static boolean isEnabled() {
        return AntitheftUtil.INSTANCE.isAntitheftAllowed();
    }

    /**
     * Shows the ring dialog, from which the ringing is stopped (a device-sourced ring command shows
     * none by itself).
     */
    public static void showIfReady() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RingService ringService = RingService.Companion.getInstance();
                if (ringService != null) {
                    ringService.launchRingDialog();
                }
            }
        });
    }
}
