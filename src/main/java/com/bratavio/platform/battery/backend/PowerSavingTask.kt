/*
 * Turns off power-hungry device settings in two phases inside one coroutine. The first phase runs
 * on the IO dispatcher: it turns Wi-Fi off if it is on, applies the stored screen timeout and sets
 * master sync to the passed flag. The second phase then runs on the Main dispatcher: it applies
 * the stored brightness limit and turns Bluetooth off if the settings report it enabled. Each
 * companion helper catches and logs its own exceptions, so a failure in the first phase still lets
 * the second phase run.
 */
package com.bratavio.platform.battery.backend

import com.bratavio.mdrs.ConnectivityController
import kotlinx.coroutines.Dispatchers
import com.bratavio.core.Logger2
import com.bratavio.core.AppController
import com.bratavio.core.BatterySettings
import com.bratavio.core.BatteryUIHelper
import com.bratavio.core.SystemManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PowerSavingTask {

    fun applyPowerSaving(power:Boolean){
        // Each call creates a new scope that is never cancelled, so the work is not tied to any
        // lifecycle and repeated calls run side by side.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            withContext(Dispatchers.IO) {
                applyBackgroundSettings(power)
            }
            // withContext suspends until the IO block returns, so brightness and Bluetooth are
            // always handled after the background settings.
            withContext(Dispatchers.Main) {
                setBrightness()
            }
        }
    }

    companion object {
        private fun applyBackgroundSettings(power:Boolean) {
            if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 3, "PowerSavingTask: applyBackgroundSettings")
            try {
                val wifiActive = SystemManager.WifiUtil.isWifiEnabled(AppController.getAppContext())
                if (wifiActive) {
                    ConnectivityController.setWifiEnabled(false)
                }

                val changeTimeout = BatterySettings.getScreenTimeout()
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 1, "PowerSavingTask: changeTimeout:$changeTimeout")
                BatteryUIHelper.INSTANCE.toggleScreenTimeout(changeTimeout)
                // The flag is passed straight through. If any earlier step throws, this call is
                // skipped.
                SystemManager.setMasterSyncAutomatically(power)
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 5, "PowerSavingTask: doInBkground() exception:$e")
            }
        }

        private fun setBrightness() {

            try {
                val changeBrightness = BatterySettings.getBrightnessLimit()
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 1, "PowerSavingTask: setBrightness:$changeBrightness")
                BatteryUIHelper.INSTANCE.setBrightness(changeBrightness)
                // Unlike the Wi-Fi check, which queries the system, this reads the stored battery
                // setting and not the live adapter state.
                val bluetoothActive = BatterySettings.isBluetoothEnabled()
                if (bluetoothActive) {
                    if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 3, "PowerSavingTask: changeBluetooth")
                    ConnectivityController.setBluetoothEnabled(false)
                }
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 5, "PowerSavingTask: onPostExecute() exception:$e")
            }
        }
    }
}
