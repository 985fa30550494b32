package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;

import com.bratavio.platform.antitheft.backend.RingService;

/**
 * Carries out the antitheft commands that arrive by push, SMS or from the device's own alarm.
 */
public final class AntitheftPushController {
    public static final String AT_RING = "RING";

    public static final AntitheftPushController INSTANCE = new AntitheftPushController();
    public static final AntitheftPushController instance = INSTANCE;

    private AntitheftPushController() {
    }

    /**
     * Rings the device for the request; the ring service plays and reports on the main thread.
     */
    public static void startRingCommand(final CommandRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RingService ringService = RingService.Companion.getInstance();
                if (ringService != null) {
                    ringService.processRequest(request);
                }
            }
        });
    }
}
