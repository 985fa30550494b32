package com.bratavio.platform;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.LicenseState;

/** The legacy licence screens' view of the app: the licence state, once the settings are loaded. */
public final class PlatformContext {
    private static final PlatformContext INSTANCE = new PlatformContext();
    private final LicenseState licenseState = new LicenseState();

    private PlatformContext() {
    }

    public static PlatformContext getInstance() {
        return INSTANCE;
    }

    /** Null until the licence settings are loaded. */
    public LicenseState getLicenseState() {
        return AppController.getInstance().getSettings() == null ? null : this.licenseState;
    }
}
