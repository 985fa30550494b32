/*
 * Runs the web-security side of the safe-browsing feature as a lifecycle service. It forwards
 * start, stop, initialise, deinitialise and upgrade calls to the shared WebSecService singleton
 * when one exists. It also reports telemetry for permission number 8, initialises ContentSettings
 * on initialise and passes upgrades on to SmartParenting. Readiness depends only on FeatureChecker
 * permitting number 8, and onEvent returns 2 for every event.
 */
package com.bratavio.platform.services;

import com.bratavio.core.Resettable;
import com.bratavio.core.ContentSettings;
import com.bratavio.core.FeatureInfo2;
import com.bratavio.core.ServiceHandle;
import com.bratavio.core.ServiceLifecycle;
import com.bratavio.core.Logger2;
import com.bratavio.core.ServiceControl;
import com.bratavio.core.SmartParenting;
import com.bratavio.core.EventListener3;
import com.bratavio.platform.features.FeatureChecker;

/**
 * QHWebSecurityService — Web Security / Browser Protection service.
 */
public final class WebSecurityService implements
        ServiceHandle, ServiceLifecycle, ServiceControl, EventListener3, Runnable, Resettable {

    /**
     * Holds no fields; the constructor only logs.
     */
    public WebSecurityService() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService()");
        }
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService : start()");
        }
        // WebSecService is started before the enabled status is reported; with no instance the
        // start is skipped, but the report is still sent.
        WebSecService websecService = WebSecService.Companion.getInstance();
        if (websecService != null) {
            websecService.start();
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService Telemetry: Feature : "
                            + FeatureInfo2.INSTANCE.getWebSecurityFeature()
                            + "Status: true  Permission: 8");
        }
        // Permission 8 here matches the number that isReady checks.
        com.bratavio.platform.features.FeatureEvents.reportFeatureStatus(FeatureInfo2.INSTANCE.getWebSecurityFeature(), true, 8);
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService : stop()");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService Telemetry: Feature : "
                            + FeatureInfo2.INSTANCE.getWebSecurityFeature()
                            + "Status: false  Permission: 8");
        }
        // Status is reported off before WebSecService is stopped, the reverse of the order in
        // start.
        com.bratavio.platform.features.FeatureEvents.reportFeatureStatus(FeatureInfo2.INSTANCE.getWebSecurityFeature(), false, 8);
        WebSecService websecService = WebSecService.Companion.getInstance();
        if (websecService != null) {
            websecService.stop();
        }
    }

    @Override
    public boolean isReady() {
        if (Logger2.loggingEnabled) {
            // The status message is built and logged only when logging is on; the return value
            // below does not depend on it.
            Logger2.logMessageDeferred("SAFE BROWSING", 1, FeatureChecker.Companion.getStatusMessage(8));
        }
        return FeatureChecker.Companion.isPermitted(8);
    }

    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService : onInitialize()");
        }
        WebSecService websecService = WebSecService.Companion.getInstance();
        if (websecService != null) {
            websecService.onInitialize();
        }
        // ContentSettings is initialised after WebSecService's own initialisation, and it runs
        // even when no WebSecService instance exists.
        ContentSettings.init();
    }

    @Override
    public void onDeinitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService : onDeinitialize()");
        }
        WebSecService websecService = WebSecService.Companion.getInstance();
        if (websecService != null) {
            websecService.onDeinitialize();
        }
    }

    @Override
    public void onFirstRun() {
        // First run does nothing beyond logging; setup for this service happens in onInitialize.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService : onFirstRun()");
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "QHWebSecurityService : onUpgrade() OldVersion: "
                            + oldVersion + " NewVersion: " + newVersion);
        }
        WebSecService websecService = WebSecService.Companion.getInstance();
        if (websecService != null) {
            websecService.onUpgrade(oldVersion, newVersion);
        }
        // SmartParenting is told about the upgrade after WebSecService, whether or not a
        // WebSecService instance exists.
        SmartParenting.onAppUpgrade(oldVersion, newVersion);
    }

    @Override
    public int onEvent(int event, Object data) {
        // Ignores both arguments; ParentalControlService returns this same value when it ignores
        // an event.
        return 2;
    }

    @Override
    public void run() {
    }
}
