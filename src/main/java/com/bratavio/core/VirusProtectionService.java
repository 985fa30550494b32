/*
 * A singleton that connects the antivirus engine's callbacks to two scanning services: file
 * results go to a RealTimeProtectionService and app results go to an ApplicationScannerService.
 * onInitialize creates both services, so it must run before start, stop or any callback. start
 * registers this object with AntivirusFacade and as an AppController listener once per cycle, and
 * stop shuts the engine down and removes the listener. onEvent reacts to a storage-permission
 * grant by turning on engine settings that the feature flags allow.
 */
package com.bratavio.core;

import com.bratavio.scanapi.QHVirusInfo;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.sdk.antivirus.ScanResult2;

public class VirusProtectionService implements RealTimeScanListener, ServiceHandle, ServiceLifecycle, EventListener3 {
    private static final String LOG_TAG = "VirusProtectionService: ";
    /**
     * Assigned in onInitialize and shared statically; the file-scan callbacks forward to it.
     */
    private static RealTimeProtectionService fileScanner;
    private static VirusProtectionService instance;
    private static ApplicationScannerService appScanner;
    /**
     * Guards start and stop so that engine registration and adding or removing the listener happen
     * once per start-stop cycle.
     */
    private boolean started;

    public static VirusProtectionService getInstance() {
        if (instance == null) {
            instance = new VirusProtectionService();
        }
        return instance;
    }

    @Override
    public int onEvent(int eventId, Object eventData) {
        // Any event other than 111 with a String payload returns 3; only a handled permission
        // grant returns 2.
        if (eventId != 111 || eventData == null || !(eventData instanceof String)) {
            return 3;
        }
        String permission = (String) eventData;
        // Accepts either the platform write-storage permission name or the L_WRITE_SD_CARD string.
        if (!"android.permission.WRITE_EXTERNAL_STORAGE".equals(permission) && !"L_WRITE_SD_CARD".equals(permission)) {
            return 3;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "VirusProtectionService: eventNotify : SD Card permission granted");
        }
        if (FeatureFlags8.isNotifyOnThreatEnabled()) {
            // Failures are swallowed, so one failing setting does not block the other setting or
            // the return value.
            try {
                AntivirusFacade.setNotifyOnThreat(true);
                AppController.getInstance().postEvent(10, null, 103);
            } catch (Exception ignored) {
            }
        }
        if (FeatureFlags8.isExternalStorageScanEnabled()) {
            try {
                AntivirusFacade.setAutoUpdate(true);
            } catch (Exception ignored) {
            }
        }
        return 2;
    }

    @Override
    public void onMonitorStatus(String path) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "onSdCardInserted : Path: " + path);
        }
        // Without storage permission the path is only logged and not scanned.
        if (!ScanController.hasStoragePermission()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 3, "VirusProtectionService: onSdCardInserted : Permission  not granted");
                return;
            }
            return;
        }
        ScanController.onScanEvent(path);
    }

    public void onSuspend() {
    }

    @Override
    public void onAppScanned(String packageName, ScanResult2 scanResult) {
        // appScanner exists only after onInitialize has run.
        appScanner.onAppScanned(scanResult);
    }

    @Override
    public void onFileScanned(String path, ScanResult2 scanResult) {
        fileScanner.onScanResult(scanResult);
    }

    @Override
    public void onSilentAppFound(QHVirusInfo virusInfo) {
        fileScanner.onSilentThreatDetected(virusInfo);
    }

    @Override
    public void onFileScanStarted(String path) {
        fileScanner.setScanPath(path);
    }

    @Override
    public void onAppScanStarted(String packageName) {
        // An empty package name is ignored instead of being wrapped in a PackageChangeEvent.
        if (StringUtils3.isEmpty(packageName)) {
            return;
        }
        appScanner.onAppScanning(new PackageChangeEvent(packageName));
    }

    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "VirusProtectionService: onInitialize()");
        }
        try {
            // Checking first avoids registering id 10 twice on repeated calls; any error is only
            // logged, and initialization continues.
            if (!AppController.getInstance().isRegistered(10)) {
                AppController.getInstance().register(10);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("VP", 3, "VirusProtectionService: onInitialize()", e);
            }
        }
        // Each call replaces both services with newly initialized ones.
        fileScanner = new RealTimeProtectionService();
        fileScanner.initialize();
        appScanner = new ApplicationScannerService();
        appScanner.initialize();
        // When the scan option is off, flag 2048 is applied and saved; in the same way, flag
        // 262144 is applied when the protection feature is off.
        if (!ScanSettings2.isScanOptionEnabled()) {
            ScanFlagStore.applyFlag(2048L);
            ScanFlagStore.save();
        }
        if (!FeatureFlags8.isProtectionFeatureEnabled()) {
            ScanFlagStore.applyFlag(262144L);
            ScanFlagStore.save();
        }
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("VP", 3, "VirusProtectionService: start()");
        }
        // A repeated start returns after logging, so the engine and the listener stay registered
        // only once.
        if (this.started) {
            return;
        }
        // Passes this object to the engine as its callback target, together with the current scan
        // options and both feature flags.
        AntivirusFacade.eventEntry(this, 1, ScanSettings2.getScanOptions(), FeatureFlags8.isNotifyOnThreatEnabled(), FeatureFlags8.isExternalStorageScanEnabled());
        this.started = true;
        fileScanner.start();
        appScanner.start();
        // stop removes this listener with the same event id and value.
        AppController.getInstance().addEventListener(56, this, 1000);
    }

    public void onResume() {
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "VirusProtectionService: stop()");
        }
        if (!this.started) {
            return;
        }
        try {
            // Shutdown errors are logged and ignored, so the services still stop and the listener
            // is still removed.
            AntivirusFacade.shutdown();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, "VirusProtectionService: stop()", e);
            }
        }
        this.started = false;
        appScanner.stop();
        fileScanner.stop();
        AppController.getInstance().removeEventListener(56, this, 1000);
        // Garbage collection is requested only when the app scanner reports no pending stop, and
        // System.gc is only a hint to the runtime.
        if (appScanner.isStopPending()) {
            return;
        }
        System.gc();
    }

    public void onDestroy() {
    }
}
