/*
 * Drives one full-screen anti-theft block. showBlockScreen and logBlockEvent lead to
 * startBlocking, which, outside safe mode, posts this Runnable to the main looper, tries to end a
 * call when an IMSI exists, and registers as a notifier. run() then builds a new
 * PhoneAtFullScreenBlockOverlay under stateLock and shows any pending reason as a toast.
 * stopBlocking checks the admin-tool and reset-password flags, clears the blocked state and calls
 * dismissBlockScreen. That call tears the overlay down, unregisters, may post the PIN change
 * overlay and may recheck SIM trust, while stop, pause and resume go out as package-qualified
 * broadcasts.
 */
package com.bratavio.platform.antitheft.backend

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import com.bratavio.lib.system.telephony.TelephonyInfo
import com.bratavio.core.AntitheftAlarmHelper
import com.bratavio.core.AntiTheftState
import com.bratavio.core.AntitheftChangePinOverlay
import com.bratavio.core.UiUtil
import com.bratavio.core.AppController
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.AtPhoneState
import com.bratavio.core.BaseOverlayActivity
import com.bratavio.core.CallUtils
import com.bratavio.core.EventListener3
import com.bratavio.core.FeatureGate
import com.bratavio.core.Logger2
import com.bratavio.core.PreferenceStore
import com.bratavio.core.FileEntry
import com.bratavio.core.StringUtils
import com.bratavio.core.TrustedSimController
import com.bratavio.platform.antitheft.ui.overlays.PhoneAtFullScreenBlockOverlay
import com.bratavio.platform.features.FeatureChecker

/**
 * Singleton reached only through the companion's instance. It is run on the main looper to build
 * the overlay, and as an EventListener3 it gets the notifier events registered in startBlocking.
 */
internal class AtDeviceBlocker private constructor() : Runnable, EventListener3 {

    /**
     * Current overlay. run and dismissBlockScreen change it under stateLock, while setBlockOverlay
     * and clearOverlay write it without that lock.
     */
    private var blockOverlay: PhoneAtFullScreenBlockOverlay? = null
    private var pinChangeDialog: AntitheftChangePinOverlay? = null
    /**
     * Filled once at construction: the resolved dialer package plus fixed system packages, with
     * extras added only when the manufacturer, or the manufacturer and model, match.
     */
    val trustedPackages: MutableSet<String>

    /**
     * Set by showBlockScreen and read once by the next run, which toasts it and clears it. A null
     * reason passed to showBlockScreen keeps whatever value was pending.
     */
    private var blockReason: String? = null

    init {
        // stateLock lives in the companion as lateinit, so it must be assigned here, while
        // INSTANCE is built, before any method synchronizes on it.
        stateLock = Any()
        // Initial capacity 1 only sizes the set; it grows as names are added. A dialer name equal
        // to one of the fixed names is stored once.
        trustedPackages = HashSet(1)

        val dialerPackageName =
            AppInfoUtils.getDialerPackageName(AppController.getAppContext())

        trustedPackages.add(dialerPackageName)

        //Add further trusted packages
        trustedPackages.add("com.google.android.dialer")
        trustedPackages.add("com.android.phone")
        trustedPackages.add("com.android.providers.telephony")
        trustedPackages.add("com.meizu.experiencedatasync")
        trustedPackages.add("com.google.android.gms")
        trustedPackages.add("com.mediatek.CellConnService")
        trustedPackages.add("com.android.dialer")

        if (Build.MANUFACTURER.equals("motorola", ignoreCase = true)) {
            trustedPackages.add("com.motorola.android.providers.userpreferredsim")
            trustedPackages.add("com.motorola.ccc.mainplm")
        }

        // The manufacturer is compared ignoring case, but the model must match exactly, case
        // included.
        if ("LENOVO".equals(FeatureGate.getManufacturer(), ignoreCase = true) &&
            "Lenovo P780" == FeatureGate.getModel()
        ) {
            trustedPackages.add("com.android.incallui")
        }

        if ("LENOVO".equals(FeatureGate.getManufacturer(), ignoreCase = true) &&
            "Lenovo A7000-a" == FeatureGate.getModel()
        ) {
            trustedPackages.add("com.lenovo.powersetting")
        }
        stateLock = Any()
    }

    /**
     * The cast throws ClassCastException for any other BaseOverlayActivity subtype. run passes the
     * overlay it has just created, so the cast holds there.
     */
    private fun setBlockOverlay(overlay: BaseOverlayActivity) {
        blockOverlay = overlay as PhoneAtFullScreenBlockOverlay
    }

    /**
     * Does nothing on API R and above. Below that, it clears blockScreenAfterReboot first, so a
     * flagged block triggers this check once. It then shows the trust dialog for an untrusted SIM1
     * that is present, or else, on dual-SIM devices, for an untrusted SIM2. A SecurityException is
     * logged and skips every later step, including SimChangeTracker, but the flag stays cleared.
     */
    private fun calculateSimChangeScenarios() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }
        try {
            //reset the block-for-SIM-change flag
            AntitheftController.blockScreenAfterReboot = false
            val simState: String
            var isSim2Trusted = false
            var imsi2 = ""
            var isSim1Trusted = false
            val telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext())
            //Get SIM1 details
            val imsi1 = telephonyInfo.imsi1

            val simState1 = TelephonyInfo.getInstance(AppController.getAppContext()).simState1
            // The SIM state arrives as a string. toInt throws NumberFormatException on non-numeric
            // text, and only SecurityException is caught below.
            val simState1IntVal = simState1.toInt()

            val trustedSimController = TrustedSimController((AppController.getAppContext()))
            isSim1Trusted = trustedSimController.isTrusted(imsi1)
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ANTITHEFT",
                    Log.DEBUG,
                    "AtDeviceBlocker -> _calculateSimChangeScenarios() -> $imsi1 -> $isSim1Trusted"
                )
            }

            //Sim1 is present but not trusted, so the trust SIM dialog is shown.
            if (!isSim1Trusted && !StringUtils.isEmpty(imsi1) && simState1IntVal != TelephonyManager.SIM_STATE_ABSENT) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        Log.DEBUG,
                        "AtDeviceBlocker -> _calculateSimChangeScenarios() -> SIM-1 is not trusted. Showing trust SIM dialog."
                    )
                }
                showTrustSimDialog()
            } else if (telephonyInfo.isDualSimEnabled) {
                // SIM2 is read only when SIM1 is trusted, has no IMSI or is absent. The else-if
                // limits each call to at most one trust dialog.
                imsi2 = telephonyInfo.imsi2

                // An empty IMSI2 triggers one refresh through getVitalInfo, and the value is then
                // read again. It may still be empty afterwards.
                if (StringUtils.isEmpty(imsi2)) {
                    TelephonyInfo.getVitalInfo(AppController.getAppContext())
                    imsi2 = telephonyInfo.imsi2
                }

                simState = telephonyInfo.simState2
                val simState2 = simState.toInt()
                // Trust is also looked up for an empty IMSI2, but the empty check in the next
                // condition keeps such a SIM from raising the dialog.
                isSim2Trusted = trustedSimController.isTrusted(imsi2)
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        Log.DEBUG,
                        "AtDeviceBlocker -> _calculateSimChangeScenarios() -> Sim2 -> $imsi2 -> $isSim2Trusted"
                    )
                }
                //Sim2 is present but not trusted, so the trust SIM dialog is shown.
                if (!isSim2Trusted && !StringUtils.isEmpty(imsi2) && simState2 != TelephonyManager.SIM_STATE_ABSENT) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "ANTITHEFT",
                            Log.DEBUG,
                            "AtDeviceBlocker -> _calculateSimChangeScenarios() -> SIM-2 is not trusted. Showing trust SIM dialog."
                        )
                    }
                    showTrustSimDialog()
                }
            }
            // Reached on every path without an exception. imsi2 is still "" when SIM1 raised the
            // dialog or the device is not dual-SIM.
            SimChangeTracker.onSimChange(imsi1, imsi2)
        } catch (`in`: SecurityException) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "ANTITHEFT",
                    Log.DEBUG,
                    "_calculateSimChangeScenarios : sec ex ",
                    `in`
                )
            }
        }
    }

    /**
     * event is not read; only reason matters. When FeatureGate is supported and overlay permission
     * is missing, it returns before clearing the analytics reason or storing the new one.
     */
    fun showBlockScreen(event: FileEntry?, reason: String?) {
        if (FeatureGate.isSupported() && !FeatureChecker.hasPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW
            )
        ) {
            return
        }

        // Reset the analytics block reason
        if (AntitheftAlarmHelper.getAnalyticsBlockReason() != null) {
            AntitheftAlarmHelper.setAnalyticsBlockReason(null)
        }

        //reset the reason string if the new reason is not null
        if (reason != null) {
            blockReason = reason
        }
        //Launch the full screen AT overlay unless the device is in safe mode.
        startBlocking()
    }

    /**
     * Order matters. The overlay is dismissed under stateLock, stop is broadcast, and clearOverlay
     * removes the notifier added in startBlocking. Mute is then lifted. The PIN overlay is posted
     * only if KEY_RESET_PASSWORD was set after run last cleared it. The SIM check comes last.
     */
    fun dismissBlockScreen() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", Log.DEBUG, "Dismiss block screen overlay")
        }

        synchronized(stateLock) {
            if (blockOverlay != null) {
                blockOverlay?.dismissInternal()
                blockOverlay = null
            }
        }
        sendAction(ACTION_STOP)
        // A lock command's words stood for that block only.
        com.bratavio.mdrs.AntiTheftSettings.getInstance().setLockMessage(null)

        // INSTANCE is this same object, since the constructor is private and the companion builds
        // only one.
        INSTANCE.clearOverlay()

        val atPhoneState = AtPhoneState.getInstance()
        if (atPhoneState != null) {
            atPhoneState.isMuted = false
        }

        val resetPassword = PreferenceStore.getBooleanValue(
            AppController.getAppContext(),
            "Mobsec",
            "KEY_RESET_PASSWORD", false
        )
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", Log.DEBUG, "AtDeviceBlocker -> stop -> resetPw: $resetPassword")
        }
        if (resetPassword) {
            // showPinChangeOverlay runs later on the main looper, after this method has returned.
            Handler(AppController.getAppContext().mainLooper).post {
                showPinChangeOverlay(
                    this
                )
            }
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "ANTITHEFT",
                1,
                "AtDeviceBlocker -> stop -> Is blocked for sim change : " + AntitheftController.blockScreenAfterReboot
            )
        }
        //calculate any sim-change scenarios
        if (AntitheftController.blockScreenAfterReboot) {
            // Below API R the check clears the flag, so it runs once per flagged block. On R and
            // above it returns and the flag stays set.
            calculateSimChangeScenarios()
        }
    }

    @Synchronized
    fun pause() {
        sendAction(ACTION_PAUSE)
    }

    /**
     * Safe mode returns before any state change. isBlocking is true only while blocked for a SIM
     * change. A call is ended only when an IMSI is present, and any failure there is ignored.
     */
    @Synchronized
    fun startBlocking() {
        val packageManager: PackageManager = AppController.getAppContext().packageManager

        if (packageManager.isSafeMode) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "DEVICE_BLOCKER",
                    Log.DEBUG,
                    "Safe Mode is On don't block device"
                )
            }
            return
        }

        // The phone state is marked as blocking while blocked for a SIM change.
        val atPhoneState = AtPhoneState.getInstance()
        atPhoneState?.isBlocking = AntitheftController.blockScreenAfterReboot
        // postAtFrontOfQueue puts run ahead of pending main-thread messages. Called from the main
        // thread, run still waits until this method returns and the monitor is released.
        Handler(Looper.getMainLooper()).postAtFrontOfQueue(this)

        var subscriberIDExist = false
        try {
            val telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext())
            // A SecurityException here leaves subscriberIDExist false, so no call is ended.
            subscriberIDExist = telephonyInfo.hasImsi()
        } catch (`in`: SecurityException) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "ANTITHEFT",
                    Log.DEBUG,
                    "_startSendSmsToOwnerTask : security exc ",
                    `in`
                )
            }
        }

        if (subscriberIDExist) {
            try {
                CallUtils.endCall(AppController.getAppContext())
            } catch (exception: Exception) {
                //Ignore
            }

        }
        // clearOverlay removes this registration with the same three arguments.
        AppController.getInstance().addNotifier(35, this, 1000)
    }

    /**
     * Event 3 sends the pause broadcast and events 5 and 6 send resume; neither changes the
     * overlay here. Any other event code gets 3 and does nothing.
     */
    override fun onEvent(event: Int, data: Any?): Int {
        when (event) {
            3 -> {
                pause()
                return 2
            }
            5, 6 -> {
                resume()
                return 2
            }
        }
        return 3
    }


    //For Special case only
    fun logBlockEvent(message: String?, source: String?, i: Int) {
        // The entry is stamped with the current time, but showBlockScreen does not read it.
        val event = FileEntry(
            0,
            System.currentTimeMillis(),
            source,
            message,
            "",
            0,
            i,
            "",
            null
        )
        // The !! operators throw NullPointerException for a null source or message, before the
        // alert is validated or the block is shown.
        AntitheftAlarmHelper.validateAlert(source!!, message!!, i)
        // A null reason means any reason already pending is kept for the next run.
        showBlockEvent(event)
    }

    private fun showBlockEvent(event: FileEntry) {
        showBlockScreen(event, null)
    }

    /**
     * Overlay permission is checked as in showBlockScreen. Under an admin-tool block the device
     * stays blocked unless a password reset is pending and no trusted friend was found. For
     * example, adminToolBlock=true, resetPassword=true and trustedFriendFound=false clear the
     * admin flag and end the block, and dismissBlockScreen then posts the PIN change overlay
     * because resetPassword is still true.
     */
    @Synchronized
    fun stopBlocking() {
        if (FeatureGate.isSupported() && !FeatureChecker.hasPermission(
                Manifest.permission.SYSTEM_ALERT_WINDOW
            )
        ) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ANTITHEFT",
                    Log.DEBUG,
                    "AtDeviceBlocker : StopBlockScreen : Permission Denied"
                )
            }
            return
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", Log.DEBUG, "ATDeviceBlocker : Stop")
        }
        val adminToolBlock = PreferenceStore.getBooleanValue(
            AppController.getAppContext(),
            "Mobsec",
            "KEY_ADMIN_TOOL_BLOCK", false
        )

        val resetPassword = PreferenceStore.getBooleanValue(
            AppController.getAppContext(),
            "Mobsec",
            "KEY_RESET_PASSWORD", false
        )

        if (adminToolBlock) {
            if (!resetPassword)
                return
            if (AntitheftController.trustedFriendFound)
                return
            PreferenceStore.putBoolean2(
                AppController.getAppContext(), "Mobsec",
                "KEY_ADMIN_TOOL_BLOCK", false
            )
        }
        // The block ends here as a remote unlock ends it (UnlockFeatures.releaseBlock), so the
        // next start does not show the screen again.
        AntiTheftState.INSTANCE.state.isBlocked = false
        dismissBlockScreen()

    }

    /**
     * Any existing overlay is dismissed first, so each run shows a fresh one. Building it clears
     * KEY_RESET_PASSWORD. Clearing blockReason afterwards means a later run with no new reason
     * shows no toast.
     */
    override fun run() {
        synchronized(stateLock) {
            if (blockOverlay != null) {
                blockOverlay?.dismissInternal()
                blockOverlay = null
            }

            if (blockOverlay == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "ANTITHEFT",
                        1,
                        " show block screen overlay $blockReason"
                    )
                }
                val overlay = PhoneAtFullScreenBlockOverlay()
                blockOverlay = overlay
                // Through INSTANCE this assigns the same overlay to the same field again.
                INSTANCE.setBlockOverlay(overlay)
                PreferenceStore.putBoolean2(
                    AppController.getAppContext(),
                    "Mobsec",
                    "KEY_RESET_PASSWORD", false
                )
                val reason = blockReason
                if (reason != null) {
                    UiUtil.showErrorToast(reason, 10000)
                }
            } else {
                blockOverlay?.showOverlay()
            }
            blockReason = null
        }
    }

    /**
     * Only drops the reference and does not dismiss. dismissBlockScreen dismisses the overlay
     * before calling this.
     */
    private fun clearOverlay() {
        if (blockOverlay != null)
            blockOverlay = null

        AppController.getInstance().removeNotifier(
            35,
            this,
            1000
        )
    }

    private fun releaseOverlay() {
    }

    fun resume() {
        sendAction(ACTION_RESUME)
    }

    private fun showTrustSimDialog() {
        object : Thread() {
            override fun run() {
                releaseOverlay()
            }

        }.start()
    }

    companion object {
        /**
         * It is assigned by INSTANCE's constructor, which runs during companion initialization, so
         * it is set before any outside call can lock on it.
         */
        private lateinit var stateLock: Any
        private val INSTANCE = AtDeviceBlocker()

        val actionResume: String
            get() = ACTION_RESUME
        val actionPause: String
            get() = ACTION_PAUSE
        val actionStart: String
            get() = ACTION_START
        val actionStop: String
            get() = ACTION_STOP
        val instance: AtDeviceBlocker
            get() = INSTANCE
        /**
         * Each action is the package name plus a suffix, so a package "a.b" gives "a.b.Start".
         * Building them needs the app context ready when the companion initializes.
         */
        private val ACTION_START = AppController.getAppContext().packageName + ".Start"
        private val ACTION_STOP = AppController.getAppContext().packageName + ".Stop"
        private val ACTION_RESUME = AppController.getAppContext().packageName + ".Resume"
        private val ACTION_PAUSE = AppController.getAppContext().packageName + ".Pause"
        const val PREF_BLOCK_REASON = "PREF_BLOCK_REASON"

        private fun sendAction(s: String) {
            // The Intent carries only the action string, with no target component or extras.
            AppController.getAppContext().sendBroadcast(Intent(s))
        }

        /**
         * Shows the PIN change overlay
         */
        private fun showPinChangeOverlay(blocker: AtDeviceBlocker) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "ANTITHEFT",
                    1,
                    "AtDeviceBlocker -> show pin change overlay"
                )
            }
            // The blocker's pinChangeDialog field keeps the only reference this class holds to the
            // dialog.
            val dialog = AntitheftChangePinOverlay()
            blocker.pinChangeDialog = dialog
            dialog.showOverlay()
        }
    }
}
