package com.bratavio.core;

/** One device of the transfer-ownership device list: the name its row shows. */
public class TransferOwnershipViewModel {
    private final String deviceName;

    public TransferOwnershipViewModel(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
