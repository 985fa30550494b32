package com.bratavio.core

/**
 * Battery saver preferences as the battery code reads them: each member stands for the matching
 * entry of [BatterySettings], which holds the stored values.
 */
object BatterySaverPrefs {
    @JvmField
    val settings: BatterySettings = BatterySettings.instance

    fun isAutoSavingEnabled(): Boolean = BatterySettings.isAutoSavingEnabled()

    // BatteryController's per-discharge "saver ran" flag, not the user's setting: it is the done
    // flag that executeAutoSaving checks.
    fun setAutoSaving(enabled: Boolean) = BatterySettings.setAutoSavingDone(enabled)

    fun isAutoSavingDone(): Boolean = BatterySettings.isAutoSavingDone()

    fun setAutoSavingDone(done: Boolean) = BatterySettings.setAutoSavingDone(done)

    fun isBatteryAutoWarningShown(): Boolean = BatterySettings.isBatteryAutoWarningShown()

    fun setBatteryAutoWarningShown(shown: Boolean) = BatterySettings.setBatteryAutoWarningShown(shown)

    fun setFullChargeShown(shown: Boolean) = BatterySettings.setBatteryFullShown(shown)

    fun isBatteryChargingShown(): Boolean = BatterySettings.isBatteryChargingShown()

    fun getBatterySaverPercentage(): Int = BatterySettings.getBatterySaverPercentage()

    fun getBatteryPercentage(): Long = BatterySettings.getBatteryPercentage()

    fun setBatteryPercentage(percentage: Long) = BatterySettings.setBatteryPercentage(percentage)

    fun getBatteryStatus(): String = BatterySettings.getBatteryStatus()

    fun setBatteryStatus(status: String) = BatterySettings.setBatteryStatus(status)

    fun setChargeType(value: Int) = BatterySettings.setChargeType(value)

    // The saver level chosen in the settings screen is the auto-saving percentage.
    fun getBatterySaverLevel(): Int = BatterySettings.getBatterySaverPercentage()

    // Reached from the screen timeout dialog (setLevelIndex) with the chosen timeout in ms.
    fun setScreenTimeoutValue(level: Int) = BatterySettings.setScreenTimeout(level)

    fun getScreenBrightness(): Int = BatterySettings.getBrightnessLimit()

    // Reached from the saver-level dialog (setDelayIndex): the auto-saving percentage.
    fun setScreenBrightness(brightness: Int) = BatterySettings.setBatterySaverPercentage(brightness)

    fun getScreenTimeout(): Int = BatterySettings.getScreenTimeout()

    // Reached from the brightness dialog (setTimeoutIndex): the brightness percentage.
    fun setScreenTimeout(timeout: Int) = BatterySettings.setBrightnessLimit(timeout)

    // The sync and bluetooth entries store the "disable" choice (their defaults are the
    // battery_is_disable_* values).
    fun isDisableSync(): Boolean = BatterySettings.isSyncEnabled()

    // Reached from the "Disable Bluetooth" row (setNormalSaver), which shows isDisableBluetooth.
    fun setDisableSync(disable: Boolean) = BatterySettings.setBluetoothEnabled(disable)

    fun isDisableBluetooth(): Boolean = BatterySettings.isBluetoothEnabled()

    // Reached only from the screen's battery saver switch (BatterySaverViewModel.setAutoEnable), so
    // it writes the auto-saving setting that the switch and BatteryController read.
    fun setBluetoothDisabled(disable: Boolean) = BatterySettings.setAutoSaving(disable)

    // The battery saver switch reads the auto-saving setting.
    fun isBatterySaverEnabled(): Boolean = BatterySettings.isAutoSavingEnabled()

    // Reached from the "Disable Sync" row, which shows isDisableSync: it writes that entry, not the
    // auto-saving setting.
    fun setAutoSync(enabled: Boolean) = BatterySettings.setSyncEnabled(enabled)
}
