/*
 * Handles app-wide events for the screen time feature. Package installs and removals go to the
 * ScreenTimeController singleton, and a system time change resets a stored card value at most once
 * per new day. Event 131 sends a screen time report when the feature is on. onInitialize must run
 * before any time-change event, because that branch compares against lastClearDate, which
 * onInitialize sets. start and stop add and remove notifier 15 and report the feature as on or
 * off.
 */
package com.bratavio.core;

import com.bratavio.lib.util.format.QhDateTimeUtils;
import android.content.Context;

import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.FeatureEvents;
import com.bratavio.platform.features.ScreenTimeUtil;
import com.bratavio.platform.screentime.backend.ScreenTimeController;

import java.util.Calendar;
import java.util.Date;

public final class ScreenTimeService implements ServiceHandle, ServiceLifecycle, ServiceControl, IndexChangeListener, EventListener3 {

    /**
     * The day on which the card value was last reset; set in onInitialize and moved forward by the
     * time-change branch.
     */
    private Date lastClearDate;

    private final Date getToday() {
        // The day value the time-change check relies on to compare dates by day rather than by
        // moment.
        Date today = QhDateTimeUtils.removeTimeFromCalendar(Calendar.getInstance()).getTime();
        return today;
    }

    @Override
    public int onEvent(int notifyEventID, Object eventData) {
        // Event 24 is logged as an application install, and its data must be a PackageChangeEvent
        // naming the package.
        if (notifyEventID == 24) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():APPLICATION_INSTALLED");
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessageDeferred("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():APPLICATION_INSTALLED");
                Logger2.logMessageDeferred("SCREEN_TIME", 1, FeatureChecker.Companion.getPermissionName(20));
            }
            if (eventData == null || !(eventData instanceof PackageChangeEvent)) {
                // Returns 3 only when the data is null or of another type; every other path in
                // this method returns 2.
                return 3;
            }
            String packageName = ((PackageChangeEvent) eventData).getPackageName();
            // An empty or missing package name is skipped without telling the controller.
            if (!StringUtils3.isEmpty(packageName)) {
                ScreenTimeController screenTimeController = ScreenTimeController.INSTANCE;
                screenTimeController.onPackageAdded(packageName);
            }
        } else if (notifyEventID == 25) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():APPLICATION_UNINSTALLED");
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessageDeferred("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():APPLICATION_UNINSTALLED");
                Logger2.logMessageDeferred("SCREEN_TIME", 1, FeatureChecker.Companion.getPermissionName(20));
            }
            if (eventData == null || !(eventData instanceof PackageChangeEvent)) {
                return 3;
            }
            String packageName = ((PackageChangeEvent) eventData).getPackageName();
            if (!StringUtils3.isEmpty(packageName)) {
                ScreenTimeController screenTimeController = ScreenTimeController.INSTANCE;
                screenTimeController.onPackageRemoved(packageName);
            }
        } else if (notifyEventID == 28) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():SYSTEM_TIME_CHANGED");
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessageDeferred("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():SYSTEM_TIME_CHANGED");
                Logger2.logMessageDeferred("SCREEN_TIME", 1, FeatureChecker.Companion.getPermissionName(20));
            }
            Date today = getToday();
            Date date = this.lastClearDate;
            // If the clock moves within the same day, today equals lastClearDate and nothing
            // happens. If it moves to a later day, the refresh and the reset to 0 run once and
            // lastClearDate moves forward, so a second change on that day does nothing. A null
            // lastClearDate, before onInitialize, makes this call throw.
            if (today.after(date)) {
                PreferenceBinder5.Companion.getInstance().refresh();
                PreferenceStore.putLong(AppController.getAppContext(), "Mobsec", "PREF_SHOW_SCREEN_TIME_CARD_12_HOUR", 0L);
                this.lastClearDate = today;
            }
        } else if (notifyEventID == 131) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService():eventNotify : VDB_SUCCESS");
            }
            // Both outcomes return 2; the feature check only decides whether the report is sent.
            if (!ScreenTimeUtil.isScreenTimeEnabled()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeServicesendScreenTimeReport : returning as ScreenTime is OFF");
                }
                return 2;
            }
            ScreenTimeUtil.sendScreenTimeReport();
            return 2;
        }
        return 2;
    }

    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: onInitialize()");
        }
        // The controller is initialized before any listener is registered, so events that arrive
        // later find it ready.
        ScreenTimeController screenTimeController = ScreenTimeController.INSTANCE;
        Context context = AppController.getAppContext();
        screenTimeController.initialize(context);
        // Sets the baseline for the time-change check to the current day.
        this.lastClearDate = getToday();
        // Registers this service for notifiers 69 and 17 and adds a listener for the
        // screenTimeSettings key.
        AppController.getInstance().addNotifier(69, this, 0);
        AppController.getInstance().addNotifier(17, this, 1000);
        RdmUtil.registerListener("screenTimeSettings", new ScreenTimeSettingsImpl());
        if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred("SCREEN_TIME", 1, "QHScreenTimeService: eventNotify():SYSTEM_TIME_CHANGED");
            Logger2.logMessageDeferred("SCREEN_TIME", 1, FeatureChecker.Companion.getPermissionName(20));
        }
    }

    @Override
    public void onDeinitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: onDeinitialize()");
        }
    }

    @Override
    public void onFirstRun() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: onFirstRun()");
        }
        // Repeats the notifier 69 and settings listener registrations from onInitialize, but not
        // notifier 17.
        AppController.getInstance().addNotifier(69, this, 0);
        RdmUtil.registerListener("screenTimeSettings", new ScreenTimeSettingsImpl());
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: start()");
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimService Telemetry: Feature : " + FeatureInfo2.getScreenTimeFeature() + "Status: " + true + "  Permission: " + 20);
        }
        // Uses the same id and 1000 that stop passes to removeNotifier, so the two calls stay
        // paired.
        AppController.getInstance().addNotifier(15, this, 1000);
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getScreenTimeFeature(), true, 20);
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService: stop()");
            Logger2.logMessage("SCREEN_TIME", 1, "QHScreenTimeService Telemetry: Feature : " + FeatureInfo2.getScreenTimeFeature() + "Status: " + false + "  Permission: " + 20);
        }

        FeatureEvents.reportFeatureStatus(FeatureInfo2.getScreenTimeFeature(), false, 20);
        // Removes the notifier added in start, using the same arguments.
        AppController.getInstance().removeNotifier(15, this, 1000);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
    }

    @Override
    public void onIndexChanged(int i) {
    }
}
