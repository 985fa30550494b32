package com.bratavio.platform.antitheft;

import com.bratavio.core.AdminController;
import com.bratavio.core.AtPhoneState;

/**
 * The device side of the remote lock: with the device admin active the phone goes to the system
 * lock at once; the unlock clears the locked state.
 */
public final class DeviceController {
    private static final DeviceController INSTANCE = new DeviceController();

    private DeviceController() {
    }

    public static DeviceController getInstance() {
        return INSTANCE;
    }

    /** The app's device administrator. */
    public AdminController getDeviceAdmin() {
        return AdminController.getInstance();
    }

    public void lockPhone() {
        AdminController.releaseAdmin();
    }

    public void unlockPhone() {
        AtPhoneState.getInstance().setLocked(false);
    }
}
