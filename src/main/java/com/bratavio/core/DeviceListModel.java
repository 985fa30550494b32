/*
 * Holds a device id and a device name with no setters, and defines equality, hashing and toString
 * over both fields.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
/**
 * DeviceList model class
 */
public final class DeviceListModel {

    private String deviceId;
    private String deviceName;

    public DeviceListModel(String id, String deviceName) {
        // A null for either argument throws here, so hashCode can call hashCode on both fields
        // without a null check.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.deviceId = id;
        this.deviceName = deviceName;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return "DeviceListModel(id=" + this.deviceId + ", deviceName=" + this.deviceName + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields as the id hash times 31 plus the name hash, so two models that are
        // equal under equals always produce the same hash.
        return this.deviceId.hashCode() * 31 + this.deviceName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceListModel)) {
            return false;
        }
        DeviceListModel other = (DeviceListModel) obj;
        if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, other.deviceName)) {
            return false;
        }
        return true;
    }
}
