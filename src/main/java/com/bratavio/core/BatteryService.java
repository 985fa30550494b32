/*
 * Runs the battery feature's lifecycle. start reports the feature as active, registers with
 * ServiceRegistry on API 29 and later, seeds initial charging and discharging values when none are
 * stored, and registers one receiver for battery and power broadcasts. stop reports the feature as
 * inactive, cancels notifications and undoes both registrations. onEvent runs an auto-saving check
 * for two event codes, and onDeinitialize clears two preference groups. onReady, and onUpgrade
 * with a code of 130 or less, load banner ads.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.bratavio.platform.battery.receivers.BatteryStatusReceiver;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.FeatureEvents;

import java.util.Arrays;

public final class BatteryService implements ServiceHandle, ServiceLifecycle, ServiceControl, ReadyListener, EventListener3 {
    /**
     * Created in the constructor and reused by start, so the receiver that stop unregisters is the
     * same instance that start registered.
     */
    private BroadcastReceiver batteryReceiver;

    public BatteryService() {
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryStatusReceiver();
        }
    }

    private final void initAds() {
        String[] adUnitIds = {"ca-app-pub-0000000000000000/0000000000"};
        // Passes a fresh one-element copy of the ad unit id array along with the application
        // context.
        AdBanner.load(AppController.getAppContext(), Arrays.copyOf(adUnitIds, 1));
    }

    @Override
    public int onEvent(int event, Object data) {
        // Only events 42 and 43 run the auto-saving check; every event, handled or not, returns 2.
        if (event == 42 || event == 43) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 3, "BatteryService: eventNotify = " + event);
            }
            Context context = AppController.getAppContext();
            BatteryController.checkForAutoSaving(context);
        }
        return 2;
    }

    @Override
    public void onDeinitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, FeatureChecker.INSTANCE.describePermission(4));
            Logger2.logMessage("BATTERY", 3, "BatteryService: onDeinitialize()");
        }
        Context context = AppController.getAppContext();
        // Both preference groups are cleared on every deinitialize, with no logging guard around
        // them.
        PreferenceStore.clearPrefs(context, "PREF_BATTERY_SETTINGS");
        PreferenceStore.clearPrefs(context, "PREF_BATTERY_TIME");
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BattService Telemetry: Feature : " + FeatureType.BATTERY.getFeatureName()
                    + "Status: true  Permission: 4");
        }
        // The active status is reported before any registration, so it is sent even if the
        // receiver registration below fails.
        FeatureEvents.reportFeatureStatus(FeatureType.BATTERY.getFeatureName(), true, 4);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 3, "BatteryService: start()");
        }
        // Registration is limited to API 29 (Q) and later; stop uses the same check, so register
        // and unregister stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceRegistry.getInstance().register(this, 0);
        }
        // Both initial charging and discharging values are reset together, and only when the
        // repository reports no initial values; stored values are otherwise kept.
        if (!BatterySaverSettingsRepository.Companion.getInstance().hasInitialValues()) {
            BatteryController.resetInitialChargingValues();
            BatteryController.resetInitialDischargingValues();
        }
        try {
            if (batteryReceiver == null) {
                batteryReceiver = new BatteryStatusReceiver();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            // Registers for BATTERY_CHANGED, ACTION_POWER_CONNECTED and ACTION_POWER_DISCONNECTED;
            // the Intent that registerReceiver returns is ignored.
            AppController.getAppContext().registerReceiver(batteryReceiver, intentFilter);
        } catch (Exception e) {
            // Failures are only logged, and only when logging is enabled; start still returns
            // normally.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("BATTERY", 5, "BatteryService: start() Exception ", e);
                Logger2.logMessage("BATTERY", 1, "BatteryService: Error: " + ErrorUtils.getErrorMessage(e));
            }
        }
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BattService Telemetry: Feature : " + FeatureType.BATTERY.getFeatureName()
                    + "Status: false  Permission: 4");
        }
        FeatureEvents.reportFeatureStatus(FeatureType.BATTERY.getFeatureName(), false, 4);
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 3, "BatteryService: stop()(): Removing all battery notifications & notifiers ");
                Logger2.logMessage("BATTERY", 1, FeatureChecker.INSTANCE.describePermission(4));
                Logger2.logMessage("BATTERY", 1, "BatteryService: stop()");
            }
            // Notifications are cancelled first; an exception at any step skips the remaining
            // steps in this try block.
            NotificationHelper.cancelAll();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceRegistry.getInstance().unregister(this, 0);
            }
            if (batteryReceiver != null) {
                // If the receiver was never registered, unregisterReceiver throws
                // IllegalArgumentException, which the catch below swallows.
                AppController.getAppContext().unregisterReceiver(batteryReceiver);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 1, FeatureChecker.INSTANCE.describePermission(4));
                Logger2.logWithThrowable("BATTERY", 5, "BatteryService: stop() Exception ", e);
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onUpgrade(int code, int extra) {
        // Codes up to and including 130 reload ads; for example, 130 loads and 131 does nothing.
        if (code <= 130) {
            initAds();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onReady() {
        initAds();
    }
}
