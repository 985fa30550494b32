package com.bratavio.core.device;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.ActivationInfo;

/** The licence state of this install as the legacy phone screens ask for it. */
public final class DeviceState {
    private static final DeviceState INSTANCE = new DeviceState();

    private DeviceState() {
    }

    public static DeviceState getInstance() {
        return INSTANCE;
    }

    /** A copy the licence check found pirated. */
    public boolean isRestricted() {
        ActivationInfo info = AppController.getInstance().getActivationInfo();
        return info != null && info.isRestricted();
    }

    /** The install holds a licence (registered), whether or not it has expired. */
    public boolean isRegistered() {
        return AppController.getInstance().getSettings() != null && AppController.getInstance().getSettings().isLicensed();
    }
}
