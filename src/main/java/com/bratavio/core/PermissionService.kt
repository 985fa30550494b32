/*
 * Keeps permission state in PermissionController current while the service runs. start registers
 * for two app notifier events, an app-op callback for usage stats access and, from Android N on, a
 * broadcast receiver for background data restriction and notification policy access changes, then
 * refreshes and checks permissions. Incoming events and op changes are forwarded to
 * PermissionController, and stop removes the same registrations.
 */
package com.bratavio.core

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.content.IntentFilter
import android.os.Build
import com.bratavio.lib.system.telephony.TelephonyInfo
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.FeatureManager
import com.bratavio.platform.permissionmanager.backend.PermissionController

@TargetApi(Build.VERSION_CODES.KITKAT)
class PermissionService : ServiceHandle, EventListener3, AppOpsManager.OnOpChangedListener, EventCallbacks {
    /**
     * Non-null only between registering and unregistering the receiver on Android N and later;
     * cleared afterwards so a second stop does not unregister it again.
     */
    private var policyReceiver: PolicyChangeReceiver? = null

    override fun onStart() {
        // No-op
    }

    override fun onStop() {
        // No-op
    }

    /**
     * Of the lifecycle callbacks, only onLoad acts, saving the current permission states.
     */
    override fun onLoad() {
        PermissionController.savePermissionStates()
    }

    override fun onError() {
        // No-op
    }

    override fun onComplete() {
        // No-op
    }

    override fun onRetry() {
        // No-op
    }

    override fun onCancel() {
        // No-op
    }

    override fun onReset() {
        // No-op
    }

    override fun start() {
        // Registering before refreshing means a change that lands during the refresh still reaches
        // onEvent or onOpChanged.
        this.registerListeners()
        PermissionController.refreshPermissions()
        PermissionController.checkPermissionChanges()
        this.checkBackgroundLocation()
    }

    private fun registerListeners() {
        // The same two ids and flag must be passed to removeNotifier in unregisterListeners for
        // the registration to be undone.
        AppController.getInstance().addNotifier(60, this, 0)
        AppController.getInstance().addNotifier(56, this, 0)
        val context = AppController.getAppContext()
        val sdkVersion = Build.VERSION.SDK_INT
        val appOpsManager = context.getSystemService("appops") as AppOpsManager
        // Watches the usage stats op for this app's package; each change comes back through
        // onOpChanged.
        appOpsManager.startWatchingMode("android:get_usage_stats", context.packageName, this)
        if (sdkVersion >= Build.VERSION_CODES.N) {
            val filter = IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED")
            filter.addAction("android.app.action.NOTIFICATION_POLICY_ACCESS_GRANTED_CHANGED")
            this.policyReceiver = PolicyChangeReceiver()
            context.registerReceiver(this.policyReceiver, filter)
        }
    }

    override fun stop() {
        this.unregisterListeners()
    }

    private fun unregisterListeners() {
        AppController.getInstance().removeNotifier(60, this, 0)
        AppController.getInstance().removeNotifier(56, this, 0)
        val context = AppController.getAppContext()
        val sdkVersion = Build.VERSION.SDK_INT
        (context.getSystemService("appops") as AppOpsManager).stopWatchingMode(this)
        if (sdkVersion >= Build.VERSION_CODES.N) {
            // A failure to unregister is caught, and logged at level 5 only when logging is
            // enabled, so it does not escape stop.
            try {
                if (this.policyReceiver != null) {
                    context.unregisterReceiver(this.policyReceiver)
                    this.policyReceiver = null
                }
            } catch (ex: Exception) {
                if (Logger2.loggingEnabled) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(LOG_TAG)
                    stringBuilder.append("unregisterListeners()")
                    Logger2.logWithThrowable("PERMISSION", 5, stringBuilder.toString(), ex)
                }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "PermissionService: "
    }

    /**
     * Returns 2 for the handled types 111, 117 and 118, and 3 for any other type without acting on
     * it.
     */
    override fun onEvent(type: Int, data: Any?): Int {
        when (type) {
            111 -> {
                // Only when data is the READ_PHONE_STATE permission name is telephony info read; a
                // failure there is logged and the permission refresh below still runs.
                if (data is String && android.Manifest.permission.READ_PHONE_STATE == data) {
                    try {
                        TelephonyInfo.getVitalInfo(AppController.getAppContext())
                    } catch (ex: Exception) {
                        if (Logger2.loggingEnabled) {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(LOG_TAG)
                            stringBuilder.append("eventNotify()")
                            Logger2.logWithThrowable("PERMISSION", 5, stringBuilder.toString(), ex)
                        }
                    }
                }
                PermissionController.refreshPermissions()
            }
            117 -> PermissionController.onAccessibilityChanged(true)
            118 -> PermissionController.onAccessibilityChanged(false)
            else -> return 3
        }
        return 2
    }

    override fun onOpChanged(op: String, packageName: String) {
        PermissionController.processOpChanged(AppController.getAppContext(), op, packageName)
    }

    private fun checkBackgroundLocation() {
        // Background location is enabled only if that permission is already held when start runs;
        // a later grant is not checked here.
        if (FeatureChecker.hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            FeatureManager.enableBackgroundLocation()
        }
    }
}
