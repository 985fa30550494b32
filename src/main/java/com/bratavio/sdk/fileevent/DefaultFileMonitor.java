package com.bratavio.sdk.fileevent;

import com.bratavio.core.EnginePathProvider;

/**
 * The FileMonitor FileMonitorManager starts: one root per storage volume of the device.
 */
class DefaultFileMonitor extends FileMonitor {

    DefaultFileMonitor() {
        super(EnginePathProvider.getAllStoragePaths());
    }
}
