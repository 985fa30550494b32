/*
 * Runs the SafePe feature as a service. Setup creates the safe-box database and, on a background
 * thread, the SafePeController database and safe list if they are not yet initialized. start
 * reports the feature as on, registers a Wi-Fi receiver, starts a device scan and subscribes to
 * notifier ids 17 and 2 and to foreground-app changes, all of which stop undoes before sending a
 * local feature-disabled broadcast. onEvent dispatches install, package-change, network and
 * foreground-app events to SafePeController. eventCode and lastEvent keep recent event ids so that
 * the delayed package-change handler can decide whether to skip removal.
 */
package com.bratavio.core

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Handler
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.FeatureEvents
import com.bratavio.platform.safepe.backend.SafePeController

class SafePeService : ServiceHandle, ServiceLifecycle, ServiceControl, EventListener3, IndexChangeListener, Resettable, EventCallbacks {

    /**
     * Id of the latest event that passed the ads-blocked gate in onEvent. removeApp reads it when
     * its delay ends.
     */
    private var eventCode: Int = 0

    /**
     * Set to 24 by the first install event and never reset, so -1 means no install has been seen
     * yet.
     */
    private var lastEvent: Int = -1

    /**
     * Non-null from start until a successful unregister in stop. stop checks it to decide whether
     * there is a receiver to unregister.
     */
    private var wifiReceiver: WifiStateReceiver? = null

    override fun onInitialize() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " onInitialize()")
        if (Logger2.loggingEnabled) Logger2.logMessageDeferred("CAT_SAFE_BOX", 1, FeatureChecker.featureName(10))
        SafeBoxDbHelper.initDatabase(AppController.getAppContext())
        // The new thread lets onInitialize return without waiting for controller setup. Setup is
        // skipped once the controller reports its database as initialized.
        if (!SafePeController.isInitDbDone()) Thread { initPlatformServices() }.start()
    }

    override fun onDeinitialize() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 3, TAG + " onDeinitialize()")
        val context = AppController.getAppContext()
        // Removes the safe-box preferences and deletes the database that onInitialize and
        // onFirstRun create.
        PreferenceStore.clearPrefs(context, "PREF_SAFE_BOX")
        SafeBoxDbHelper.deleteDatabase(context)
    }

    override fun onReset() {}

    override fun onFirstRun() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " onFirstRun()")
        SafeBoxDbHelper.initDatabase(AppController.getAppContext())
    }

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onLoad() {}

    override fun onError() {}

    override fun onComplete() {}

    override fun onRetry() {}

    override fun onCancel() {}

    override fun onIndexChanged(newIndex: Int) {}

    override fun isReady(): Boolean {
        // Readiness depends only on the controller's permission check, not on whether background
        // initialization has finished.
        return SafePeController.hasRequiredPermissions()
    }

    private fun initPlatformServices() {
        SafePeController.initDB(AppController.getAppContext())
        SafePeController.initSafeList(AppController.getAppContext())
    }

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 3, TAG + " onUpgrade(old,new)")
    }

    fun registerForegroundAppNotifier() {
        // With no safe apps counted, no foreground-app callbacks are requested at all.
        if (SafePeController.getSafeAppCount() > 0) {
            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " registerForegroundAppNotifier()")
            RunningAppManager.getInstance().registerListener(this, 200L)
        }
    }

    fun unregisterForegroundAppNotifier() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " unregisterForegroundAppNotifier()")
        // Unregisters unconditionally, even when registerForegroundAppNotifier skipped
        // registration because the count was zero.
        RunningAppManager.getInstance().unregisterListener(this)
    }

    override fun start() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " start()")
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SAFE_BOX", 1,
                "QHSafeService Telemetry: Feature : " + FeatureInfo2.getSafePeFeature() + "Status: true  Permission: 10"
            )
        }
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getSafePeFeature(), true, 10)
        // A new receiver is created on each start and listens for both network-state and
        // Wi-Fi-state change actions.
        wifiReceiver = WifiStateReceiver()
        val intentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        val ctx = AppController.getAppContext()
        ctx.registerReceiver(wifiReceiver, intentFilter)
        SafePeController.scanDeviceInBackground(AppController.getAppContext())
        // Subscribes to notifier ids 17 and 2 and drops any subscription to 69. stop removes 17
        // and 2 again.
        AppController.getInstance().addNotifier(17, this, 0)
        AppController.getInstance().addNotifier(2, this, 0)
        AppController.getInstance().removeNotifier(69, this, 0)
        registerForegroundAppNotifier()
    }

    override fun stop() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " stop()")
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_SAFE_BOX", 1,
                "QHSafeService Telemetry: Feature : " + FeatureInfo2.getSafePeFeature() + "Status: false  Permission: 10"
            )
        }
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getSafePeFeature(), false, 10)
        AppController.getInstance().removeNotifier(17, this, 1000)
        AppController.getInstance().removeNotifier(2, this, 0)
        unregisterForegroundAppNotifier()
        // Sent through LocalBroadcastManager, so only receivers inside this process get the
        // intent.
        if (AppController.getAppContext() != null) {
            val alert = Intent("com.bratavio.safepe.ACTION_FEATURE_DISABLED")
            LocalBroadcastManager.getInstance(AppController.getAppContext()).sendBroadcast(alert)
        }
        // Any exception from unregistering is swallowed so that stop completes. In that case the
        // field stays set.
        try {
            if (wifiReceiver != null) {
                AppController.getAppContext().unregisterReceiver(wifiReceiver)
                wifiReceiver = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns 2 when an event is handled or ignored, and 3 when its data has the wrong type or a
     * foreground-app check fails. The ads-blocked gate runs first for every id and returns 2
     * without recording the id.
     */
    override fun onEvent(eventId: Int, data: Any): Int {
        if (!UiUtil.isAdsBlocked()) {
            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " returning as feature is expired/free")
            return 2
        }
        // Recorded before dispatch, including ids not handled below, so that removeApp sees the
        // latest id when it runs, not the one that scheduled it.
        eventCode = eventId
        when (eventId) {
            // system time changed
            28 -> if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " eventNotify():SYSTEM_TIME_CHANGED")
            // package change, handled after a delay
            25 -> {
                if (data !is PackageChangeEvent) return 3
                // The no-argument Handler posts to the calling thread's Looper, so removal runs
                // 5000 ms later on that thread.
                Handler().postDelayed({ removeApp(data) }, 5000)
            }
            // application installed
            24 -> {
                // Set before the type check, so an install whose data has the wrong type still
                // counts for removeApp.
                lastEvent = 24
                if (data !is PackageChangeEvent) return 3
                val packageName = data.packageName
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("CAT_SAFE_BOX", 3, "APPLICATION_INSTALLED " + packageName)
                    Logger2.logMessageDeferred("CAT_SAFE_BOX", 1, "APPLICATION_INSTALLED " + packageName)
                }
                SafePeController.onAppInstalled(AppController.getAppContext(), packageName)
            }
            // network change
            35 -> {
                if (data !is String) return 3
                if (Logger2.loggingEnabled) Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " eventNotify(): nw chng=" + data)
                // Only the NETWORK_WIFI value triggers a network scan, and other values are only
                // logged.
                if (data == "NETWORK_WIFI") SafePeController.scanNetwork(AppController.getAppContext())
            }
            // foreground application
            121 -> {
                if (data !is String) return 3
                // Permission 10 and then the repository's scan switch must both pass before the
                // controller receives the foreground package name.
                if (!FeatureChecker.hasPermission(10)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " eventNotify():FOREGROUND_APPLICATION = Permission Missing")
                        Logger2.logMessageDeferred("CAT_SAFE_BOX", 1, "FOREGROUND_APPLICATION Permission Missing")
                    }
                    return 3
                }
                if (!RiskRepository.getInstance().isScanEnabled) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " eventNotify():FOREGROUND_APPLICATION = Feature is disable")
                        Logger2.logMessage("CAT_SAFE_BOX", 1, "safeor Feature is disable")
                    }
                    return 3
                }
                SafePeController.handleForegroundApp(AppController.getAppContext(), data)
            }
        }
        return 2
    }

    private fun removeApp(data: Any) {
        // Because lastEvent stays 24 after any install, the skip depends on the latest id being 50
        // when the delay ends. For example, a package change, then an install, then event 50
        // within 5 seconds keeps the app.
        if (lastEvent == 24 && eventCode == 50) {
            Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " eventNotify(): no change ")
        } else {
            // onEvent schedules this only after checking for PackageChangeEvent data, so the cast
            // matches what was posted.
            val packageName = (data as PackageChangeEvent).packageName
            SafePeController.processAppUninstallEvent(AppController.getAppContext(), packageName)
            Logger2.logMessage("CAT_SAFE_BOX", 1, TAG + " eventNotify(): remove app ")
        }
    }

    companion object {
        private const val TAG = "QHSafePeService:"
    }
}
