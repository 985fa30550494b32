package com.bratavio.platform.components.services;

import com.bratavio.platform.antitheft.backend.RingService;

/** Starts and stops the anti-theft alarm of RingService; nothing rings while it has no instance. */
public final class RingController {
    private static final RingController INSTANCE = new RingController();

    private RingController() {
    }

    public static RingController getInstance() {
        return INSTANCE;
    }

    public static void startRinging() {
        RingService service = RingService.Companion.getInstance();
        if (service != null) {
            service.startRing();
        }
    }

    public void stopRinging() {
        RingService service = RingService.Companion.getInstance();
        if (service != null) {
            service.stopRing();
        }
    }
}
