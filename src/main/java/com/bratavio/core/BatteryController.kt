/*
 * Decides when to switch battery saving on or off from battery broadcasts and plug events, and
 * keeps its progress in flags held by BatterySaverPrefs. processBatteryChange and
 * checkForAutoSaving send a battery level to onBatteryPercentage. At or below the stored threshold
 * it calls executeAutoSaving, and two points above the threshold it shows a one-time warning. The
 * flags are shared with the plug handlers: a charging reading sets AutoSavingDone through
 * runChargingAlgorithm, power connect clears AutoSaving and stops the foreground service, and
 * power disconnect or a discharging reading clears AutoSavingDone and the warning flag so the next
 * discharge can act again.
 */
package com.bratavio.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bratavio.platform.features.BatterySaverUtil
import com.bratavio.platform.battery.backend.PowerSavingTask
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.services.ForegroundService

object BatteryController {

    /**
     * Runs only on API 29 (Q) and above. It reads the live capacity from BatteryManager instead of
     * a broadcast intent, and applies the same enabled-and-supported check as the discharging
     * branch of processBatteryChange.
     */
    @JvmStatic
    fun checkForAutoSaving(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val prefs = BatterySaverPrefs
            if (prefs.isAutoSavingEnabled() && BatterySaverUtil.isAutoSaveSupported()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BATTERY", 5, "BatteryController: processBatteryChangeEvent():checkForAutoSaving() called")
                    Logger2.logMessageDeferred("BATTERY", 1, "Battery Saver: battery saving mode start")
                }
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as android.os.BatteryManager
                val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                onBatteryPercentage(level)
            }
        }
    }

    /**
     * Acts only while AutoSavingDone is false and WRITE_SETTINGS is granted. This method never
     * sets AutoSavingDone itself, so the same guard lets it run again on each low reading until a
     * charging reading sets that flag through runChargingAlgorithm.
     */
    private fun executeAutoSaving() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, FeatureChecker.describeFeature(4))
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: executeAutoSavingAlgorithm(): isAutoSavingEnabled = " + BatterySaverPrefs.isAutoSavingDone())
            Logger2.logMessage("BATTERY", 1, "BatteryController: executeAutoSavingAlgorithm(): isWriteDeviceSettingsPermissionGranted = " + hasWriteSettingsPermission())
        }
        val prefs = BatterySaverPrefs
        if (!prefs.isAutoSavingDone() && hasWriteSettingsPermission()) {
            UiUtil.showToastMessage(
                ResourceUtils2.getString2(BatterySaverStrings.lbl_battery_saver_activated),
                Toast.LENGTH_LONG
            )
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 1, "BatteryController: executeAutoSavingAlgorithm(): show toast, remove notifi,cards,reset values")
            }
            // Marks saving as active; resetChargingFlags clears it again when power is connected.
            prefs.setAutoSaving(true)
            // On Q and above the saving work goes to ForegroundService, and stopAutoSavingService
            // stops it under the same version check; older versions apply PowerSavingTask directly
            // and schedule PowerSavingManager instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val serviceIntent = Intent(AppController.getAppContext(), ForegroundService::class.java)
                serviceIntent.action = "Start Service"
                try {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("BATTERY", 1, "BatteryController: executeAutoSavingAlgorithm(): startForegroundService")
                    }
                    ContextCompat.startForegroundService(AppController.getAppContext(), serviceIntent)
                } catch (e: Exception) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("BATTERY", 1, "BatteryController: executeAutoSavingAlgorithm(): startForegroundService = $e")
                    }
                }
            } else {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BATTERY", 1, "BatteryController: executePOwerSavingTask")
                }
                PowerSavingTask().applyPowerSaving(false)
                PowerSavingManager.executeTask()
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 1, "BatteryController: executeAutoSavingAlgorithm(): AutoSavingDone completed or write permission not granted")
            }
        }
    }

    @JvmStatic
    fun processPowerDisconnect() {
        val prefs = BatterySaverPrefs
        prefs.setAutoSavingDone(false)
        prefs.setBatteryAutoWarningShown(false)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: processPowerDisconnectEvent(): cancel notification: full, reset values charging")
            Logger2.logMessageDeferred("BATTERY", 1, "processPowerDisconnectEvent: cancel notification: full, reset values charging")
        }
    }

    /**
     * Compares the level with the stored threshold in two separate checks. With a threshold of 15,
     * a level of 15 or lower calls executeAutoSaving, and exactly 17 shows the warning once.
     * Levels 16 and 18 or above do nothing.
     */
    private fun onBatteryPercentage(percentage: Int) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, FeatureChecker.describeFeature(4))
        }
        val prefs = BatterySaverPrefs
        val autoSavePct = prefs.getBatterySaverPercentage()
        Logger2.logMessage(
            "BATTERY",
            1,
            "BatteryController: battery percentage = $percentage" + "Auto pct = $autoSavePct"
        )
        Logger2.logMessageDeferred(
            "BATTERY",
            1,
            "Battery Saver: battery percentage = $percentage" + "Auto pct = $autoSavePct"
        )
        if (percentage <= autoSavePct) {
            executeAutoSaving()
        }
        // The warning compares the raw percentage against threshold + 2.
        val percentageInPixels = percentage
        // The warning fires only on an exact match, so a jump from 18 straight to 16 skips it.
        // BatteryAutoWarningShown keeps it from repeating until a disconnect, a discharging
        // reading after charging, or resetInitialChargingValues clears the flag.
        if (percentageInPixels == autoSavePct + 2 && !prefs.isBatteryAutoWarningShown()) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: showing toast before 2%of auto-saving")
            UiUtil.showToastMessage(ResourceUtils2.getFormattedString(BatterySaverStrings.msg_battery_auto_save_alert, ResourceUtils2.getAppName()), Toast.LENGTH_LONG)
            UiUtil.showToastMessage(ResourceUtils2.getFormattedString(BatterySaverStrings.msg_battery_auto_save_alert, ResourceUtils2.getAppName()), Toast.LENGTH_LONG)
            prefs.setBatteryAutoWarningShown(true)
        }
    }

    /**
     * Skips the write when the stored percentage is unchanged and the status is already
     * "Discharging". For example, 40 stored and 40 reported returns early, while 40 stored and 39
     * reported saves 39.
     */
    private fun updateBatteryPercentage(percentage: Long) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, FeatureChecker.describeFeature(4))
        }
        val prefs = BatterySaverPrefs
        val prevPercentage = prefs.getBatteryPercentage()
        if (percentage == prevPercentage && prefs.getBatteryStatus().equals("Discharging", ignoreCase = true)) {
            return
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: new battery% =$percentage prev battery% =$prevPercentage")
        }
        prefs.setBatteryPercentage(percentage)
        prefs.setBatteryStatus("Discharging")
    }

    private fun resetChargingFlags() {
        val prefs = BatterySaverPrefs
        prefs.setAutoSaving(false)
        prefs.setFullChargeShown(false)
    }

    private fun runChargingAlgorithm() {
        // Does nothing while BatteryChargingShown is set. Otherwise it restores device settings,
        // clears the saving flags and sets AutoSavingDone, which stops executeAutoSaving from
        // running until the flag is cleared again.
        val prefs = BatterySaverPrefs
        if (prefs.isBatteryChargingShown()) {
            return
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: execChargingAlgo() reset values")
        }
        resetDeviceSettingsOnCharging()
        resetChargingFlags()
        prefs.setAutoSavingDone(true)
    }

    @JvmStatic
    fun processPowerConnect() {
        resetChargingFlags()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: processPowerConnectEvent(): reset values auto-saving,fullChargeShown")
            Logger2.logMessageDeferred("BATTERY", 1, "processPowerConnectEvent: reset values auto-saving,fullChargeShown")
        }
        PowerSavingManager.cancelTask()
        stopAutoSavingService()
    }

    @JvmStatic
    fun processBatteryChange(intent: Intent) {
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val batteryPct = level.toFloat() / scale * 100

        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            val pluggedType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // AC and wireless both store charge type 1 and USB stores 2. Any other plug value
            // returns before runChargingAlgorithm runs.
            when (pluggedType) {
                BatteryManager.BATTERY_PLUGGED_AC -> BatterySaverPrefs.setChargeType(1)
                BatteryManager.BATTERY_PLUGGED_USB -> BatterySaverPrefs.setChargeType(2)
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> BatterySaverPrefs.setChargeType(1)
                else -> {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("BATTERY", 5, "BatteryController: processBatteryChangeEvent(): not valid plug type..returning")
                    }
                    return
                }
            }
            runChargingAlgorithm()
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 5, "BatteryController: processBatteryChangeEvent():discharging")
            }
            val prefs = BatterySaverPrefs
            if (prefs.isAutoSavingEnabled() && BatterySaverUtil.isAutoSaveSupported()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BATTERY", 5, "BatteryController: processBatteryChangeEvent():checkForAutoSaving() called")
                }
                // toInt truncates, so 15.9 reaches onBatteryPercentage as 15 and can trigger
                // saving at a threshold of 15.
                onBatteryPercentage(batteryPct.toInt())
            }
            // Runs only once charging has been shown: it clears the warning and done flags, stores
            // charge type 3 and records the new level through updateBatteryPercentage.
            if (prefs.isBatteryChargingShown()) {
                prefs.setBatteryAutoWarningShown(false)
                prefs.setAutoSavingDone(false)
                prefs.setChargeType(3)
                updateBatteryPercentage(batteryPct.toLong())
            }
        }
    }

    @JvmStatic
    fun resetInitialDischargingValues() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 1, "BatteryController: resetInitialDischargingValues()")
        }
        val prefs = BatterySaverPrefs
        prefs.setAutoSaving(false)
        prefs.setFullChargeShown(false)
    }

    @JvmStatic
    fun stopAutoSavingService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val serviceIntent = Intent(AppController.getAppContext(), ForegroundService::class.java)
                if (Logger2.loggingEnabled) {
                    Logger2.logMessageDeferred("BATTERY", 1, "Battery Saver: Service Stop")
                }
                AppController.getAppContext().stopService(serviceIntent)
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    private fun resetDeviceSettingsOnCharging() {
        // Needs WRITE_SETTINGS. Brightness and timeout are each restored only when BatteryUIHelper
        // reports them as not yet reset, and any exception is logged instead of being thrown.
        try {
            if (hasWriteSettingsPermission()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("BATTERY", 1, "BatteryController:resetDeviceSettingsOnCharging(): isRestoreBrightness=" + BatteryUIHelper.INSTANCE.isBrightnessReset() + " isRestoreTimeout=" + BatteryUIHelper.INSTANCE.isTimeoutReset())
                }
                if (!BatteryUIHelper.INSTANCE.isBrightnessReset()) {
                    BatteryUIHelper.INSTANCE.resetBrightness()
                }
                if (!BatteryUIHelper.INSTANCE.isTimeoutReset()) {
                    BatteryUIHelper.INSTANCE.resetTimeout()
                }
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("BATTERY", 5, "BatteryController: resetDeviceSettingsOnCharging(): Exception: $e")
            }
        }
    }

    @JvmStatic
    fun resetInitialChargingValues() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BATTERY", 3, "BatteryController: resetInitialChargingValues()")
        }
        BatteryMonitor.resetChargingTimes()
        BatteryMonitor.resetInitialValues()
        val prefs = BatterySaverPrefs
        prefs.setBatteryAutoWarningShown(false)
        prefs.setAutoSavingDone(false)
    }

    /**
     * Used as the precondition for both applying and restoring device settings.
     */
    fun hasWriteSettingsPermission(): Boolean {
        return FeatureChecker.isPermissionGranted(Manifest.permission.WRITE_SETTINGS)
    }
}
