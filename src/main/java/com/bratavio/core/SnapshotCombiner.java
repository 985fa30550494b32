/*
 * Each get() call asks the app provider and then the device provider for an instance, and pairs
 * the two in a new CombinedSnapshot without caching anything between calls.
 */
package com.bratavio.core;

public final class SnapshotCombiner implements InstanceFactory {
    private final InstanceProvider<AppSnapshot> appSnapshotProvider;
    private final InstanceProvider<DeviceSnapshot> deviceSnapshotProvider;

    @Override
    public final Object get() {
        AppSnapshot appSnapshot = this.appSnapshotProvider.get();
        DeviceSnapshot deviceSnapshot = this.deviceSnapshotProvider.get();
        return new CombinedSnapshot(appSnapshot, deviceSnapshot);
    }

    public SnapshotCombiner(InstanceProvider<AppSnapshot> appSnapshotProvider, InstanceProvider<DeviceSnapshot> deviceSnapshotProvider) {
        this.appSnapshotProvider = appSnapshotProvider;
        this.deviceSnapshotProvider = deviceSnapshotProvider;
    }
}
