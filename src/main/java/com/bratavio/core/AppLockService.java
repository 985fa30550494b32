/*
 * Connects platform events to the app-lock controller. onEvent reacts to call-state, uninstall and
 * foreground-app notifications, and a screen broadcast receiver re-locks when the screen turns off
 * and when the user unlocks the device. onInitialize sets things up: it initializes the
 * controller, subscribes to notifier 17, attaches this service and then calls start. start and
 * stop switch telemetry and screen watching on and off, and onDeinitialize tears everything down.
 * The screenReceiver field and the RunningAppManager listener are registered and dropped together,
 * and the scan callbacks onSuccess and onFailure toggle them. Every lock goes through the shared
 * AppLockController.instance with the application context.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bratavio.platform.applock.settings.AppLockController;
import com.bratavio.platform.features.WebsecurityUtil;

public final class AppLockService implements ServiceHandle, ServiceLifecycle, ServiceControl, EventListener3, ScanCallback4 {

    /**
     * Built through the synthetic constructor; the static ScreenReceiver reaches the lock actions
     * through this field.
     */
    public static final ScreenEventHelper helper = new ScreenEventHelper(null);
    /**
     * Null whenever screen watching is off; register checks it so that it never adds a second
     * receiver.
     */
    private BroadcastReceiver screenReceiver;

    /**
     * The 100L polling listener is registered on every call, but a receiver for SCREEN_OFF and
     * USER_PRESENT is created and registered only when none is held.
     */
    private final void registerScreenReceiver() {
        RunningAppManager.getInstance().registerListener(this, 100L);
        if (this.screenReceiver == null) {
            this.screenReceiver = new ScreenReceiver();
            IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.USER_PRESENT");
            AppController.getAppContext().registerReceiver(this.screenReceiver, filter);
        }
    }

    /**
     * Unregisters the receiver only if one is held and always clears the field, so a repeated call
     * just removes the listener again and a later register builds a fresh receiver.
     */
    private final void unregisterScreenReceiver() {
        RunningAppManager.getInstance().unregisterListener(this);
        if (this.screenReceiver != null) {
            AppController.getAppContext().unregisterReceiver(this.screenReceiver);
        }
        this.screenReceiver = null;
    }

    /**
     * Dispatches on the event code: 3, 4 and 6 are the call states named in the logs, 25 is an
     * uninstall, and 121 and 24 are foreground changes. Returns 2 once an event is handled.
     * Returns 3 for an unknown code, or for 24 or 25 when the payload is not a PackageChangeEvent.
     * A non-String payload for 121 still returns 2. The permission label is logged on every call,
     * before dispatch.
     */
    @Override
    public int onEvent(int event, Object eventObject) {
        Intrinsics.checkNotNullParameter(eventObject, "eventObject");
        Logger2.logMessageDeferred("APP ACCESS", 1, com.bratavio.platform.features.FeatureChecker.Companion.getPermissionLabel(3));
        if (event == 3) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 1, "Service: event CALL_INCOMING");
            }
            // Foreground polling stops for the call, so app switches are not acted on until
            // CALL_ENDED registers the listener again.
            RunningAppManager.getInstance().unregisterListener(this);
            AppLockController appLockController = AppLockController.instance;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            // The incoming case passes a fixed package string, while the outgoing case below
            // passes an empty one.
            appLockController.lockApp(context, "com.qh.incoming.call");
            return 2;
        }
        if (event == 4) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 1, "Service: event CALL_OUTGOING");
            }
            RunningAppManager.getInstance().unregisterListener(this);
            AppLockController appLockController2 = AppLockController.instance;
            Context context2 = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext()");
            appLockController2.lockApp(context2, "");
            return 2;
        }
        if (event == 6) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 1, "Service: event CALL_ENDED");
            }
            AppLockController appLockController3 = AppLockController.instance;
            Context context3 = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext()");
            appLockController3.lockApp(context3, "");
            // wait before checking which app is in the foreground again
            try {
                // Blocks whichever thread delivers the event for 2000 ms; an interrupt only
                // shortens the wait, and the interrupt flag is not restored.
                Thread.sleep(2000L);
            } catch (InterruptedException unused) {
            }
            // fetchForegroundApp(false) is tried first, and getForegroundPackage is the fallback
            // when it returns empty; the result is locked even if both are empty.
            String fetchForegroundApp = RunningAppManager.getInstance().fetchForegroundApp(false);
            if (StringUtils3.isEmpty(fetchForegroundApp)) {
                fetchForegroundApp = RunningAppManager.getInstance().getForegroundPackage();
            }
            AppLockController appLockController4 = AppLockController.instance;
            Context context4 = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext()");
            appLockController4.lockApp(context4, fetchForegroundApp);
            // Undoes the listener removal done by events 3 and 4.
            RunningAppManager.getInstance().registerListener(this, 100L);
            return 2;
        }
        if (event == 25) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 1, "Service: event APPLICATION_UNINSTALLED");
            }
            if (!(eventObject instanceof PackageChangeEvent)) {
                return 3;
            }
            String packageName = ((PackageChangeEvent) eventObject).getPackageName();
            // Acts only when the name is non-empty and the package is no longer installed; an
            // event for a package that is still present is ignored.
            if (!StringUtils3.isEmpty(packageName) && !AppInfoUtils.isAppInstalled(AppController.getAppContext(), packageName)) {
                AppLockController appLockController5 = AppLockController.instance;
                Context context5 = AppController.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext()");
                Intrinsics.checkNotNullExpressionValue(packageName, "pkg");
                appLockController5.onAppUninstalled(context5, packageName);
            }
            return 2;
        }
        if (event == 121) {
            if (!(eventObject instanceof String)) {
                return 2;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 1, "Service: event FOREGROUND_APPLICATION " + eventObject);
            }
            try {
                // Locks when the string is not reported safe or is reported malicious. If either
                // check throws, the catch locks it anyway, so a failing check ends in a lock, not
                // a pass.
                if (!WebsecurityUtil.isSafe((String) eventObject) || WebsecurityUtil.isMalicious((String) eventObject)) {
                    AppLockController appLockController6 = AppLockController.instance;
                    Context context6 = AppController.getAppContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "getContext()");
                    appLockController6.lockApp(context6, (String) eventObject);
                }
            } catch (Exception unused2) {
                AppLockController appLockController7 = AppLockController.instance;
                Context context7 = AppController.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context7, "getContext()");
                appLockController7.lockApp(context7, (String) eventObject);
            }
            return 2;
        }
        // At this point any code other than 24 is unknown.
        if (event != 24) {
            return 3;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "Service: event FOREGROUND_APPLICATION");
        }
        if (!(eventObject instanceof PackageChangeEvent)) {
            return 3;
        }
        PackageChangeEvent packageChangeEvent = (PackageChangeEvent) eventObject;
        String packageName2 = packageChangeEvent.getPackageName();
        AppLockController appLockController8 = AppLockController.instance;
        Context context8 = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context8, "getContext()");
        Intrinsics.checkNotNullExpressionValue(packageName2, "pkg");
        String name = packageChangeEvent.getAppName();
        Intrinsics.checkNotNullExpressionValue(name, "eventObject.name");
        // Unlike the other branches, event 24 does not lock directly; it hands the package and
        // display name to onAppForeground.
        appLockController8.onAppForeground(context8, packageName2, name);
        return 2;
    }

    /**
     * Old versions up to and including 166 get resetLegacyState first. For example, old version
     * 166 resets, while 167 goes straight to initialize. initialize runs on every upgrade.
     */
    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("Service: onUpgrade() old = ");
            sb.append(oldVersion);
            Logger2.logMessage("APP ACCESS", 3, sb.toString());
        }
        if (oldVersion <= 166) {
            resetLegacyState();
        }
        AppLockController appLockController = AppLockController.instance;
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        appLockController.initialize(context);
    }

    @Override
    public void onFirstRun() {
        Logger2.logMessage("APP ACCESS", 3, "Service : onFirstRun()");
        resetLegacyState();
    }

    private final void resetLegacyState() {
    }

    /**
     * The controller is initialized before the service subscribes to notifier 17 and attaches.
     * start then repeats that subscribe-and-attach before its own work.
     */
    @Override
    public void onInitialize() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 3, "Service : onInitialize()");
        }
        AppLockController appLockController = AppLockController.instance;
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        appLockController.initialize(context);
        AppController.getInstance().addNotifier(17, this, 0);
        appLockController.attachService(this);
        start();
    }

    @Override
    public void onDeinitialize() {
        // Removes notifier 17 added in onInitialize and start. The locks are cleared before the
        // controller is released.
        AppController.getInstance().removeNotifier(17, this, 0);
        unregisterScreenReceiver();
        AppLockController appLockController = AppLockController.instance;
        appLockController.clearAllLocks();
        appLockController.release();
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Reports the feature as on, then enables screen watching only when the controller holds at
     * least one lock. With zero locks, neither the receiver nor the polling listener is registered
     * here, though onSuccess can still register them later.
     */
    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("App_Lock", 1, "AppLockService Telemetry: Feature : " + FeatureInfo2.getAppLockFeature() + "Status: true  Permission: 3");
        }
        com.bratavio.platform.features.FeatureEvents.reportFeatureStatus(FeatureInfo2.getAppLockFeature(), true, 3);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 3, "Service: start()");
            Logger2.logMessageDeferred("APP ACCESS", 1, com.bratavio.platform.features.FeatureChecker.Companion.getPermissionLabel(3));
        }
        AppController.getInstance().addNotifier(17, this, 0);
        AppLockController appLockController = AppLockController.instance;
        appLockController.attachService(this);
        if (appLockController.getLockCount() > 0) {
            registerScreenReceiver();
            // Locks the package already in the foreground right away; this step is skipped when no
            // package is known.
            String foregroundPackage = RunningAppManager.getInstance().getForegroundPackage();
            if (!StringUtils3.isEmpty(foregroundPackage)) {
                Context context = AppController.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                appLockController.lockApp(context, foregroundPackage);
            }
        }
    }

    /**
     * Reports the feature as off and stops screen watching, while notifier 17 and the controller
     * attachment stay in place until onDeinitialize. An exception from unregistering is logged at
     * level 5 and swallowed, so it does not escape stop.
     */
    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("App_Lock", 1, "AppLockService Telemetry: Feature : " + FeatureInfo2.getAppLockFeature() + "Status: false  Permission: 3");
        }
        com.bratavio.platform.features.FeatureEvents.reportFeatureStatus(FeatureInfo2.getAppLockFeature(), false, 3);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 3, "Service: stop()");
        }
        try {
            unregisterScreenReceiver();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 5, "Service: stop() Exception: " + e);
            }
        }
    }

    @Override
    public void onSuccess() {
        // The ScanCallback4 outcome switches screen watching on for success and off for failure.
        registerScreenReceiver();
    }

    @Override
    public void onFailure() {
        unregisterScreenReceiver();
    }

    /**
     * Holds the two lock actions that ScreenReceiver runs; it keeps no state.
     */
    public static final class ScreenEventHelper {
        private ScreenEventHelper() {
        }

        public /* synthetic */ ScreenEventHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * On screen off, locks with an empty package only when usage-stats permission is granted;
         * without that permission the broadcast does nothing.
         */
        private final void lockIfUsageStatsGranted() {
            if (com.bratavio.platform.features.FeatureChecker.Companion.hasPermission("android.permission.PACKAGE_USAGE_STATS")) {
                AppLockController appLockController = AppLockController.instance;
                Context context = AppController.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                appLockController.lockApp(context, "");
            }
        }

        /**
         * Uses the same foreground lookup and fallback as CALL_ENDED, but without the delay.
         */
        private final void lockForegroundApp() {
            String fetchForegroundApp = RunningAppManager.getInstance().fetchForegroundApp(false);
            if (StringUtils3.isEmpty(fetchForegroundApp)) {
                fetchForegroundApp = RunningAppManager.getInstance().getForegroundPackage();
            }
            AppLockController appLockController = AppLockController.instance;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            appLockController.lockApp(context, fetchForegroundApp);
        }
    }

    /**
     * Registered only by registerScreenReceiver; for a null action or any other action, onReceive
     * returns without locking.
     */
    private static final class ScreenReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context receiverContext, Intent intent) {
            Intrinsics.checkNotNullParameter(receiverContext, "receiverContext");
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (intent.getAction() == null) {
                return;
            }
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("APP ACCESS", 1, "Service: Received Screen Off");
                }
                helper.lockIfUsageStatsGranted();
            } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("APP ACCESS", 1, "Service: Received User present");
                }
                helper.lockForegroundApp();
            }
        }

        public ScreenReceiver() {
        }
    }
}
