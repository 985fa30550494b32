package com.bratavio.platform.battery.backend

import com.bratavio.mdrs.ConnectivityController
import com.bratavio.mdrs.CoroutineDispatchers
import com.bratavio.core.Logger2
import com.bratavio.mdrs.DisplaySettings
import com.bratavio.mdrs.SystemSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PowerSavingTask {

    fun applyPowerSaving(power:Boolean){
        // Each call builds its own scope that nothing cancels, so the work keeps running after the
        // caller returns.
        val scope = CoroutineScope(CoroutineDispatchers.io())
        scope.launch {
            // Runs first and finishes before the main-thread block starts, because both steps are
            // in one coroutine.
            withContext(CoroutineDispatchers.io()) {
                applyBackgroundSettings(power)
            }
            withContext(CoroutineDispatchers.main()) {
                setBrightness()
            }
        }
    }

    companion object {
        private fun applyBackgroundSettings(power:Boolean) {
            if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 3, "PowerSavingTask: applyBackgroundSettings")
            // Any exception is only logged. If turning Wi-Fi off fails, the timeout and
            // background-activity steps are skipped.
            try {
                val wifiActive = SystemSettings.isWifiEnabled()
                // Wi-Fi is only ever switched off here, never back on.
                if (wifiActive) {
                    ConnectivityController.setWifiEnabled(false)
                }

                val changeTimeout = SystemSettings.screenTimeout()
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 1, "PowerSavingTask: changeTimeout:$changeTimeout")
                DisplaySettings.setScreenTimeout(changeTimeout)
                DisplaySettings.setBackgroundActivity(power)
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 5, "PowerSavingTask: doInBkground() exception:$e")
            }
        }

        private fun setBrightness() {

            // A failure while setting brightness skips the Bluetooth step.
            try {
                val changeBrightness = SystemSettings.brightness()
                if (Logger2.loggingEnabled) Logger2.logMessage("BATTERY", 1, "PowerSavingTask: setBrightness:$changeBrightness")
                DisplaySettings.setBrightness(changeBrightness)
                val bluetoothActive = SystemSettings.isBluetoothEnabled()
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
