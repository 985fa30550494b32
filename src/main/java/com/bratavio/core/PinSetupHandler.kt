/*
 * Keeps the app's PIN setup and device-admin state in step with service lifecycle, upgrade and
 * package events. onEvent posts event 50 to the main looper, where handleMessage passes its object
 * to onPackageEvent. onPackageEvent calls updatePinState(false) only for this app's own package
 * while no device admin is active. onLoad and onDeviceAdminEnabled open PIN setup and remove the
 * "SETPIN" card. start removes device admin in safe mode, and stop removes it under the lock
 * before notifying and unregistering.
 */
package com.bratavio.core


import com.bratavio.mdrs.NotificationReceiver
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bratavio.platform.features.AppPinUtil
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class PinSetupHandler : ServiceLifecycle, ServiceControl, EventListener3, Handler.Callback, EventCallbacks, ServiceHandle {

    private val lock: ReentrantLock = ReentrantLock()
    private val lockCondition: Condition = lock.newCondition()

    private var pinPending: Boolean = false

    /**
     * Reached only through handleMessage, so it runs on the main thread.
     */
    private fun onPackageEvent(event: ExtraStringsContext) {
        val intentAction = event.packageName
        val target = PackageConfig.resetDefaultPackage()

        // Only an event for this app's own package (PackageConfig.resetDefaultPackage()) is acted on.
        if (intentAction != target) return

        // If device admin is still active, the event is ignored and the PIN state is left
        // unchanged.
        val adminActive: Boolean = AdminController.isAdminActive()
        if (adminActive) {
            return
        }

        updatePinState(false)
    }

    private fun updatePinState(enabled: Boolean) {
    }

    private fun refreshState() {
    }

    private fun resetState() {
    }

    /**
     * Any event id other than 50 gets 3 and nothing is posted. Event 50 is queued and gets 2 at
     * once, before it is handled.
     */
    override fun onEvent(eventId: Int, eventObject: Any): Int {
        if (eventId != 50) return 3

        // Event 50 is handled on the main thread
        val handler = Handler(Looper.getMainLooper(), this)
        val obj: Any = eventObject
        val msg: Message = handler.obtainMessage(eventId, obj)
        handler.sendMessage(msg)
        return 2
    }

    override fun handleMessage(msg: Message): Boolean {
        val obj: Any? = msg.obj
        // This cast assumes the object is an ExtraStringsContext. That holds for messages posted
        // by onEvent, which sends the event object unchanged.
        onPackageEvent(obj as ExtraStringsContext)
        return true
    }

    /**
     * Syncs uninstall protection before opening PIN setup, then drops the "SETPIN" card, since the
     * prompt is now shown directly.
     */
    fun onDeviceAdminEnabled() {
        GeneralSettingsController.instance.syncUninstallProtection()
        AppPinUtil.INSTANCE.openPinSetup()
        NotificationReceiver.removeCard("SETPIN")
    }

    override fun onRetry() {
        resetState()
    }

    fun onTimeout() {
        resetState()
    }

    /**
     * The checks are cumulative. From version 100 both run, from 500 only the second runs, and
     * from 731 neither runs.
     */
    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        if (oldVersion <= 130) {
            MobsecSettings.migrateAndDeleteLegacyFile()
        }

        if (oldVersion <= 730) {
            val context = AppController.getAppContext()
            val defaultValue = ResourceUtils2.getString2(StringResourceIds3.password)
            val previousPassword =
                OneTimePasswordStore.COMPANION.readPreference(context, "Mobsec", "password", defaultValue, 3)

            // A stored password is copied into the PIN store only when it is not empty. An empty
            // result leaves the PIN store untouched.
            if (!StringUtils3.isEmpty(previousPassword)) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SETTINGS", 1, "New Pin set successfully")
                }
                OneTimePasswordStore.COMPANION.savePin(previousPassword)
            }

            // The result of syncing uninstall protection is stored under "uninstallStatus".
            val cond: Boolean = GeneralSettingsController.instance.syncUninstallProtection()
            AppStatusPreferences.getInstance().setFlag(cond, "uninstallStatus")
        }
    }

    override fun onLoad() {
        val context = AppController.getAppContext()
        val name = "Mobsec"
        val key = AppConstants.getSetPinCardNotifShowFirstTime()
        // The flag defaults to false when the key has never been written.
        val showSetPin = PreferenceStore.getBooleanValue(context, name, key, false)

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "ENHANCED_NOTIFICATION",
                1,
                "SET_PIN_CARD_NOTIF_SHOW_FIRST_TIME 1" + "  ::    " + showSetPin + " "
            )
        }

        // If the first-time flag is set, PIN setup opens directly. Otherwise the user is prompted
        // only when no secure password exists yet.
        if (showSetPin) {
            AppPinUtil.INSTANCE.openPinSetup()
            NotificationReceiver.removeCard("SETPIN")
        } else {
            val isPasswordSet = MobsecSettings.instance.hasSecurePassword()
            if (!isPasswordSet) {
                val pendingContext = AppController.getAppContext()
                AppPinUtil.INSTANCE.promptPinSetup(pendingContext)
            }
        }

        refreshState()
    }

    override fun onStart() {
    }

    override fun onCancel() {
        resetState()
    }

    fun onUninstallRequested() {
        MobsecSettings.instance.hasSecurePassword()
    }

    override fun onReset() {
        refreshState()
    }

    override fun onStop() {
    }

    override fun onError() {
    }

    override fun onComplete() {
    }

    override fun onPause() {
    }

    override fun start() {
        val context = AppController.getAppContext()
        val packageManager: PackageManager = context.getPackageManager()
        // In safe mode, admin is removed and refreshState is skipped.
        val isSafeMode = packageManager.isSafeMode()

        if (isSafeMode) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SETTINGS", 1, "Safe Mode is On disable Device Admin")
            }
            AdminController.removeAdmin()
            return
        }

        refreshState()
    }

    override fun stop() {
        // Admin removal is done inside synchronized on the lock object.
        synchronized(lock) {
            AdminController.removeAdmin()
        }

        val args = StatusResult2(8)
        val controller = AppController.getInstance()
        controller.notifyListeners(10, args, 56)
        // Unregisters this handler, passing itself, so it no longer receives those notifications.
        controller.removeNotifier(9, this, 0)

        val settings = controller.settings
        // A null settings object skips this step. PIN setup opens only when settings exist but are
        // not available.
        if (settings != null && !settings.isAvailable) {
            val pendingContext = AppController.getAppContext()
            AppPinUtil.INSTANCE.openPinSetup()
            NotificationReceiver.removeCard("SETPIN")
        }
    }
}
