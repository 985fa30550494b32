package com.bratavio.core.device;

import com.bratavio.sdk.antivirus.AntivirusFacade;

/** Whether the antivirus engine is running, so that an update can be tried again. */
public final class ServiceStatus {
    private static final ServiceStatus INSTANCE = new ServiceStatus();

    private ServiceStatus() {
    }

    public static ServiceStatus getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return AntivirusFacade.isActive();
    }
}
