/*
 * Watches camera and microphone use reported by AntiSpywareManager, and shows or removes an
 * AntiSpyOverlay and a system notification naming the app involved. start and onStart create the
 * manager through registerListeners, and stop and onStop release it through unregisterCallbacks.
 * onSpywareDetected turns each START or STOP report into a call to showNotification or
 * hideNotification. Those two synchronized methods share shownAppName and usageType, which record
 * the app and sensor the overlay belongs to. isDetecting (camera active) and isAlertShown (audio
 * active) change how repeats and hides are matched, and onEvent can clear the overlay and the
 * recorded app from outside.
 */
package com.bratavio.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import com.bratavio.platform.features.AntiSpywareUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.FeatureEvents

class AntiSpywareService
    : ServiceHandle, ServiceLifecycle, LifecycleListener, SensorType, EventListener3, Handler.Callback {

    // Non-null while callbacks are registered; registerListeners only builds a manager when this
    // is null, so repeated calls register once.
    private var monitor: AntiSpywareManager? = null
    private var isDetecting = false
    // Created lazily by showNotification and set back to null after dismissScreen in
    // hideNotification and onEvent, so null means no overlay is on screen.
    private var notification: AntiSpyOverlay? = null
    // True between an audio START and the matching audio STOP; it widens hideNotification's match
    // and lets repeated shows through in showNotification.
    private var isAlertShown = false
    // Package whose overlay is shown; the empty string means none and is never treated as a
    // same-app match in showNotification.
    private var shownAppName: String = ""
    // Sensor type of the shown overlay, or -1 when none; hideNotification compares its type
    // argument against this.
    private var usageType = -1

    private fun registerListeners() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : registerListeners "
            )
        }
        if (monitor == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ANTI_SPYWARE",
                    1,
                    "AntiSpywareService : registerListeners start"
                )
            }

            monitor = AntiSpywareManager(AppController.getAppContext(), this)
            // Registered in the same step as the manager, so it is added once each time monitor
            // goes from null to a new instance.
            AppController.getInstance().addNotifier(9, this, 1000)
        }
    }

    private fun unregisterCallbacks() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : unregisterCallbacks "
            )
        }
        // With monitor already null the call does nothing, and clearing the field lets the next
        // registerListeners build a new manager.
        monitor?.unregisterCallbacks()
        monitor = null
    }

    override fun handleMessage(msg: Message): Boolean {
        TODO("Not yet implemented")
    }

    // Initialization errors are only logged; monitor stays set, so registerListeners will not
    // retry until onStart or stop clears it.
    override fun onSpywareInitError(errCode: Int) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onSpywareInitError $errCode "
            )
            Logger2.logMessageDeferred(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onSpywareInitError $errCode "
            )
        }
    }

    override fun onSpywareUnRegisterError(errCode: Int) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onSpywareUnRegisterError "
            )
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : RegisterError " + FeatureChecker.getErrorMessage(1)
            )
        }
    }

    // Routes one sensor report: type picks camera or audio, and ptype picks START or STOP; any
    // other value of either has no effect while the feature is enabled.
    override fun onSpywareDetected(
        applicationNamet: String?,
        confidence: Long,
        type: Int,
        isNewLibrary: Boolean,
        ptype: Int
    ) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onSpywareDetected " + applicationNamet + " : " + type + " : " + ptype + " "
            )
            Logger2.logMessageDeferred(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onSpywareDetected $applicationNamet : $type : $ptype"
            )
        }
        // A START without a name cannot be shown, so it is dropped; a STOP without a name still
        // continues, so the hide can match on type alone.
        if (StringUtils3.isEmpty(applicationNamet) && ptype == SensorType.START_ACTION) {
            return
        }
        // Reports about this app's own package are ignored.
        if (applicationNamet == AppController.getAppContext().packageName) {
            return
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                FeatureChecker.getErrorMessage(1)
            )
        }

        FeatureChecker.setPermissions(*AntiSpywareUtil.getRequiredPermissions())
        // Both checks must pass; otherwise every report, START included, ends in hideNotification.
        if (AntiSpywareUtil.isAntiSpywareEnabled() && UiUtil.isAdsBlocked()) {

            if (type == SensorType.CAMERA_SENSOR) {
                if (ptype == SensorType.START_ACTION) {
                    showNotification(type, applicationNamet!!)
                    isDetecting = true
                } else if (ptype == SensorType.STOP_ACTION) {
                    // While audio is active the overlay stays up and only the camera icon is
                    // removed; any exception there, such as one from a null overlay, is ignored.
                    if (!isAlertShown) {
                        hideNotification(type, applicationNamet ?: "")
                    } else {
                        try {
                            notification!!.hideSensorIcon(type)
                        } catch (ex: Exception) {
                        }
                    }
                    isDetecting = false
                }
            } else if (type == SensorType.AUDIO_SENSOR) {
                if (ptype == SensorType.START_ACTION) {
                    // Set before showNotification so that call, and any overlay it creates,
                    // already see audio as active.
                    isAlertShown = true
                    showNotification(type, applicationNamet!!)
                } else if (ptype == SensorType.STOP_ACTION) {
                    hideNotification(type, applicationNamet ?: "")
                    // Cleared only after hiding, because hideNotification also matches an audio
                    // type while isAlertShown is true, even if usageType differs.
                    isAlertShown = false
                }
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ANTI_SPYWARE",
                    1,
                    "AntiSpywareService : onSpywareDetected missing permission"
                )
                Logger2.logMessageDeferred(
                    "CAT_ANTI_SPYWARE",
                    1,
                    FeatureChecker.getErrorMessage(1)
                )
            }

            // hideNotification matches on type and flags, so this removes the overlay only when
            // type equals usageType or audio is flagged.
            hideNotification(type, applicationNamet ?: "")
        }
    }

    @Synchronized
    private fun showNotification(type: Int, applicationName: String) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "showNotification() $applicationName: $shownAppName"
            )
            Logger2.logMessageDeferred(
                "CAT_ANTI_SPYWARE",
                1,
                "showNotification() $applicationName: $shownAppName"
            )
        }
        // The status notification is posted on every call, before any of the checks below can
        // return early.
        AntiSpywareUtil.INSTANCE.showNotification(
            AppController.getAppContext(),
            "AntiSpyware is running",
            applicationName
        )

        // Same app with a non-empty name. Example: app A shows audio (usageType AUDIO) and then
        // reports camera START; usageType is not CAMERA, so hideNotification(AUDIO, A) matches,
        // the overlay is dismissed, the state is reset, and this method runs again for CAMERA
        // after 1000 ms.
        if (applicationName == shownAppName && applicationName != "") {
            if (type != SensorType.AUDIO_SENSOR) {
                // A camera overlay that is already showing while both camera and audio are active
                // is kept as is.
                if (usageType == SensorType.CAMERA_SENSOR && isDetecting && isAlertShown) {
                    return
                }
                hideNotification(usageType, applicationName)
                shownAppName = ""
                usageType = -1
                val finalType = type
                val context = this
                // Re-show the notification after the previous one has been removed
                Handler().postDelayed(
                    { context.showNotification(finalType, applicationName) },
                    1000
                )
                return
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ANTI_SPYWARE",
                    1,
                    "showNotification() Same application so ignore "
                )
            }

            // Audio repeats for the same app return only when neither sensor is flagged; on the
            // audio START path isAlertShown is already true, so the overlay and notification are
            // refreshed.
            if (!isAlertShown && !isDetecting) {
                return
            }
        } else if (notification != null && applicationName != "") {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ANTI_SPYWARE",
                    1,
                    "showNotification() Already showing notification so ignore "
                )
            }

            if (!isAlertShown) {
                return
            }
        } else if (notification == null) {
            notification = AntiSpyOverlay.getOrCreate(
                AppController.getAppContext(),
                type, isAlertShown, isDetecting
            )
        }
        // Recorded so a later hideNotification with the same type matches and removes this
        // notification.
        usageType = type
        shownAppName = applicationName
        notification!!.showSensorOverlay(type, isDetecting, isAlertShown)
        // Audio and camera get different notification classes; getApplicationLabel gives an empty
        // label when the package is not installed.
        if (type == SensorType.AUDIO_SENSOR) {
            val notificationManager = com.bratavio.mdrs.NotificationHelper.getInstance()
            notificationManager?.show2(
                AppController.getAppContext(),
                AppSpywareEvent(
                    getApplicationLabel(AppController.getAppContext(), applicationName),
                    type.toString()
                )
            )
            CommonUtil.setIsNewNotification(true)
            AntiSpywareUtil.isAntiSpywareEnabled()
        } else {
            val notificationManager = com.bratavio.mdrs.NotificationHelper.getInstance()
            notificationManager?.show2(
                AppController.getAppContext(),
                AntispywareCameraNotification(
                    getApplicationLabel(AppController.getAppContext(), applicationName),
                    type.toString()
                )
            )
            CommonUtil.setIsNewNotification(true)
        }
    }

    @Synchronized
    private fun hideNotification(type: Int, applicationName: String) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "hideNotification() type=$type , usageType=$usageType  , applicationName=$applicationName"
            )
            Logger2.logMessageDeferred(
                "CAT_ANTI_SPYWARE",
                1,
                "hideNotification() type=$type , usageType=$usageType  , applicationName=$applicationName"
            )
        }
        // && binds tighter than ||, so this means usageType == type, or an audio hide while audio
        // is flagged. Example: with usageType CAMERA and isAlertShown true,
        // hideNotification(AUDIO, x) still matches and removes the camera overlay. applicationName
        // is only logged, never compared.
        if (usageType == type || isAlertShown && type == SensorType.AUDIO_SENSOR) {
            shownAppName = ""
            usageType = -1
            if (notification != null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "CAT_ANTI_SPYWARE",
                        1,
                        "Removing Notification : $type"
                    )
                }
                notification!!.dismissScreen()
                notification = null
            }
        }
    }

    // Resolves a package name to its user-visible label through PackageManager; an unknown package
    // gives an empty string, and a null name throws NullPointerException, which this catch does
    // not handle.
    fun getApplicationLabel(context: Context, packageName: String?): String {
        val packageManager = context.packageManager
        val application: ApplicationInfo
        var applicationName: String
        try {
            application = packageManager.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
            applicationName = packageManager.getApplicationLabel(application).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            applicationName = ""
        }

        return applicationName
    }

    // start registers the manager first; the settings listener is registered afterwards on each
    // call.
    override fun onInitialize() {
        this.start()

        RdmUtil.registerListener(
            AntiSpywareSettingsImpl.getKey(),
            AntiSpywareSettingsImpl()
        )
    }

    // Any existing manager is released and cleared first, because registerListeners does nothing
    // while monitor is non-null; this forces a fresh manager each time.
    override fun onStart() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onEnable()"
            )
        }

        if (monitor != null) {
            if (monitor != null) {
                monitor!!.unregisterCallbacks()
            }
        }
        monitor = null
        registerListeners()
    }

    // Unlike stop, this reports no feature status.
    override fun onStop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : onDisable()"
            )
        }

        if (monitor != null) {
            unregisterCallbacks()
        }
    }

    fun onResume() {

    }

    fun onPause() {

    }

    fun onProgress(requestCode: Int, progressValue: Int) {

    }

    fun onCompletion() {

    }

    // Reports the feature as on every time, but registerListeners only creates a manager if none
    // exists.
    override fun start() {
        FeatureEvents.reportFeatureStatus(
            FeatureInfo2.getFeatureKey(),
            true,
            1
        )
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService: Telemetry: Feature : " + FeatureInfo2.getFeatureName() + " Status: true  Permission: 6"
            )
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : start()"
            )
            Logger2.logMessageDeferred(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : start()"
            )
        }
        registerListeners()
    }

    // Reports the feature as off and releases the manager; an overlay that is showing is left in
    // place.
    override fun stop() {
        FeatureEvents.reportFeatureStatus(
            FeatureInfo2.getFeatureKey(),
            false,
            1
        )
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService: Telemetry: Feature : " + FeatureInfo2.getFeatureName() + " Status: false  Permission: 6"
            )
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : stop()"
            )
            Logger2.logMessageDeferred(
                "CAT_ANTI_SPYWARE",
                1,
                "AntiSpywareService : stop()"
            )
        }
        unregisterCallbacks()
    }

    // Clears the overlay and recorded app but leaves isDetecting and isAlertShown unchanged; every
    // event gets the same return value.
    override fun onEvent(eventId: Int, data: Any?): Int {
        // Event 41 dismisses the overlay
        if (eventId == 41 && notification != null) {
            notification!!.dismissScreen()
            notification = null
            shownAppName = ""
            usageType = -1
        }
        return 3
    }
}
