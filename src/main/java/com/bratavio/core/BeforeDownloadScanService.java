/*
 * Switches a scan-before-download feature between two modes and routes its events. start applies
 * the scan setting and enables the antivirus policy, drops the foreground-app listener and pending
 * notifications, hands this object to the accessibility guard as listener and subscribes to event
 * 67. stop reverses these steps and, when settings are enabled and the FeatureFlags8 flag is
 * unset, falls back to listening for foreground apps. onAppScanning records a package name that
 * onAppScanned checks, so a scan result is forwarded only for the package last reported as
 * scanning. onEvent handles accessibility events (id 120) and foreground package names (id 121).
 */
package com.bratavio.core;

import android.view.accessibility.AccessibilityEvent;

import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.sdk.antivirus.AntivirusFacade;

public class BeforeDownloadScanService implements ServiceHandle, ServiceControl, ServiceLifecycle, ScanListener3,
        EventCallbacks, EventListener3, Resettable {

    private static final String TAG = "BeforeDownloadScanService: ";

    /**
     * Set only by onAppScanning and never cleared, so a repeated result for the same package
     * passes the check again.
     */
    private String scannedPackage;

    @Override
    public void start() {
        TelemetryReporter.reportPlayServiceStatus(true);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "start");
        }
        ScanUtil.applyScanSetting(AppController.getAppContext(), true);
        // Removes the foreground-app listener that stop or onInitialize may have registered, so
        // the two detection paths are not active together.
        RunningAppManager.getInstance().unregisterListener(this);
        ScanBeforeDownloadController.removeNotifications(AppController.getAppContext());
        ScanBeforeDownloadController.clearNotificationTimes(AppController.getAppContext());

        // Names the config file and sets this object as the listener before the guard is
        // initialized with it.
        BeforeDownloadScanConfig beforeDownloadScanConfig = new BeforeDownloadScanConfig();
        beforeDownloadScanConfig.configFileName = "appConfig.json";
        beforeDownloadScanConfig.listener = this;

        AccessibilityGuard.initialize(
                AppController.getAppContext(),
                beforeDownloadScanConfig);


        //antivirus
        AntivirusFacade.setPolicyEnabled(true);
        // Uses the same arguments (67, this, 1000) that stop passes to removeEventListener; the
        // two calls must stay in step or the subscription is never removed.
        AppController.getInstance().addEventListener(67, this, 1000);
    }

    @Override
    public void stop() {
        TelemetryReporter.reportPlayServiceStatus(false);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "stop");
        }
        ScanModel settingsRepository = AppController.getInstance().getSettings();
        // Foreground listening resumes only when the scan setting is enabled and
        // FeatureFlags8.isFlagSet() returns false.
        if (settingsRepository.isEnabled() && !FeatureFlags8.isFlagSet()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "stop : Listen for foreground app event");
            }
            RunningAppManager.getInstance().registerListener(this, 1000L);
        }

        AppController.getInstance().removeEventListener(67, this, 1000);

        // Any exception here is swallowed so that stop still reaches the antivirus policy call
        // below.
        try {
            AccessibilityGuard.isEnabled();
        } catch (Exception e) {
        }
        AntivirusFacade.setPolicyEnabled(false);
    }

    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onInitialize");
        }
        // Same flag test as in stop but without the settings check, so at init the listener
        // depends on the flag alone.
        if (!FeatureFlags8.isFlagSet()) {
            // Register foreground app listener
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onInitialize : Listen for foreground app event");
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + FeatureChecker.getFeatureName(16));
            }
            RunningAppManager.getInstance().registerListener(this, 1000L);
        }

    }

    @Override
    public void onDeinitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onDeinitialize");
        }
        // onDeinitialize and onRelease do the same cleanup; only this one logs.
        RunningAppManager.getInstance().unregisterListener(this);
        ScanBeforeDownloadController.removeNotifications(AppController.getAppContext());
    }

    @Override
    public void onRelease() {
        RunningAppManager.getInstance().unregisterListener(this);
        ScanBeforeDownloadController.removeNotifications(AppController.getAppContext());
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on feature 16, the id whose name is logged elsewhere in this
        // class.
        return FeatureChecker.isFeatureEnabled(16);
    }

    @Override
    public void onRefresh() {
        ScanBeforeDownloadController.refreshToastState();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFirstRun() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onFirstRun");
        }
        showAdDialog();
    }

    @Override
    public void onUpgrade(int prevVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onUpgrade : Old version: " + prevVersion + " New version: " + newVersion);
        }
        // Upgrades from version 146 or earlier show the same dialog as a first run: 146 to 150
        // shows it, 147 to 150 does not.
        if (prevVersion <= 146) {
            showAdDialog();
        }
    }

    @Override
    public void onAppScanned(AppDetails3 appDetails, ScanResultHolder threatScore) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onAppScanned : " + appDetails);
        }
        // Drops the result when no package is being scanned, when the details are null, or when
        // the package differs from the last onAppScanning call.
        if (scannedPackage == null || appDetails == null || !scannedPackage.equals(appDetails.packageName)) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onAppScanned : Scan result ignored - " + scannedPackage);
            return;
        }

        ScanBeforeDownloadController.processAppScanned(appDetails, threatScore);
    }

    @Override
    public void onAppScanning(String packageName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onAppScanning : " + packageName);
        }
        //set the current scanning package and process the event
        scannedPackage = packageName;
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + FeatureChecker.getFeatureName(16));
            }
            // A failure while saving is logged and swallowed, and scannedPackage stays set even
            // then.
            ScanBeforeDownloadController.saveScanningAppName(AppController.getAppContext(), scannedPackage);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "onAppScanning : Exception");
            }
        }
    }

    @Override
    public int onEvent(int eventId, Object eventData) {
        // Returns 2 when an event was handled and 3 for unknown ids or payloads of the wrong type.
        switch (eventId) {
            case 120:
                if (eventData != null && eventData instanceof AccessibilityEvent) {
                    ScanBeforeDownloadController.processAccessibilityEvent((AccessibilityEvent) eventData);
                    return 2;
                }
                break;
            case 121:
                if (eventData != null && eventData instanceof String) {
                    String packageName = (String) eventData;
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + "eventNotify : packageName" + packageName);
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_BEFORE_DOWNLOAD_SCAN", 1, TAG + FeatureChecker.getFeatureName(16));
                    }
                    ScanBeforeDownloadController.processForegroundAppEvent(AppController.getAppContext(), packageName);
                    return 2;
                }
                break;
        }
        return 3;
    }

    private void showAdDialog() {
        // Shows the banner with a localized string; used by first run and by upgrades from early
        // versions.
        AdBanner.show(AppController.getAppContext(), ResourceUtils2.getString2(StringIds.phone_scan_ad_bds_details_dialog_bottom));
    }
}
