package com.bratavio.platform;

import com.bratavio.core.AppController;
import com.bratavio.lib.util.system.QhDeviceInfo;

/** The kind of device the legacy screens run on, as registration reports it: 1 phone, 2 tablet. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static int getDeviceType() {
        return QhDeviceInfo.isTablet(AppController.getAppContext()) ? 2 : 1;
    }
}
