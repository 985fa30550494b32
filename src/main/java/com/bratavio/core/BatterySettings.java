/*
 * Reads and writes battery-related settings as keyed values in the preference group
 * PREF_BATTERY_SETTINGS; only the charge type goes to PREF_BATTERY_TIME. Every accessor is static
 * and fetches the application context on each call. Each getter passes a default, either a fixed
 * literal or a value read from app resources through the private helpers on the shared instance.
 * Numeric getters receive a boxed Number and assert it is non-null before unboxing. Each setter
 * writes the same group and key that its getter reads, except setChargeType, which has no getter
 * in this class.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class BatterySettings {
    /**
     * This is the single instance through which the static getters reach the private
     * resource-default helpers.
     */
    public static final BatterySettings instance = new BatterySettings();

    private BatterySettings() {

    }

    public static final void setAutoSaving(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_AUTO_SAVING", enabled);
    }

    /**
     * The percentage is stored as a long with a default of 0, under a different key from the int
     * saver threshold.
     */
    public static final long getBatteryPercentage() {
        Number value = PreferenceStore.getLong2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_BATTERY_PERCENTAGE", 0L);
        // This is Kotlin's null assertion: if the store returns null, it throws
        // NullPointerException, and the message string appears only in that error.
        Intrinsics.checkNotNullExpressionValue(value, "getLong(ApplicationManag\u2026Y_PERCENTAGE, 0.toLong())");
        return value.longValue();
    }

    public static final int getBrightnessLimit() {
        // The default comes from the integer resource battery_brightness_value, read again on
        // every call.
        Number value = PreferenceStore.getInteger(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_BRIGHTNESS_LIMIT", instance.defaultBrightnessLimit());
        Intrinsics.checkNotNullExpressionValue(value, "getInt(ApplicationManage\u2026faultBrightnessSetting())");
        return value.intValue();
    }

    public static final int getScreenTimeout() {
        Number value = PreferenceStore.getInteger(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_SCREEN_TIMEOUT", instance.defaultScreenTimeout());
        Intrinsics.checkNotNullExpressionValue(value, "getInt(ApplicationManage\u2026dDefaultTimeoutSetting())");
        return value.intValue();
    }

    /**
     * This key is separate from KEY_SETTINGS_AUTO_SAVING: that one records whether auto saving is
     * on, this one a completion flag defaulting to false.
     */
    public static final boolean isAutoSavingDone() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_AUTO_SAVING_DONE", false);
    }

    public static final int getBatterySaverPercentage() {
        Number value = PreferenceStore.getInteger(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_BATTERY_SAVER_MODE_PERCENTAGE", instance.defaultBatterySaverPercentage());
        Intrinsics.checkNotNullExpressionValue(value, "getInt(ApplicationManage\u2026DefaultAutoPercSetting())");
        return value.intValue();
    }

    public static final void setBatteryStatus(String status) {
        PreferenceStore.putString2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_BATTERY_STATUS", status);
    }

    public static final boolean isBluetoothEnabled() {
        // The value of the battery_is_disable_bluetooth resource is passed as-is as the default
        // for this flag.
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_BLUETOOTH", instance.isBluetoothDisabledByDefault());
    }

    public static final void setBatteryAutoWarningShown(boolean shown) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_BATTERY_AUTO_WARNING_SHOWN", shown);
    }

    public static final boolean isBatteryAutoWarningShown() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_BATTERY_AUTO_WARNING_SHOWN", false);
    }

    public static final void setBatteryFullShown(boolean shown) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_BATTERY_FULL_SHOWN", shown);
    }

    public static final String getBatteryStatus() {
        // Falls back to the literal "Charging" when read; setBatteryStatus writes the same key.
        return PreferenceStore.getString3(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_BATTERY_STATUS", "Charging");
    }


    public static final boolean isAutoSavingEnabled() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_AUTO_SAVING", instance.isPowerSaverEnabledByDefault());
    }

    public static final boolean isSyncEnabled() {
        // The battery_is_disable_sync resource value is passed as-is as the default, as with
        // Bluetooth.
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_SYNC", instance.isSyncDisabledByDefault());
    }

    public static final void setBluetoothEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_BLUETOOTH", enabled);
    }

    public static final void setScreenTimeout(int value) {
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_SCREEN_TIMEOUT", value);
    }

    public static final void setChargeType(int value) {
        // Unlike the other setters, this one writes to the PREF_BATTERY_TIME group.
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_BATTERY_TIME", "KEY_CHARGE_TYPE", value);
    }



    /**
     * The resource-backed defaults are looked up each time they are needed, not cached.
     */
    private final int defaultScreenTimeout() {
        return ResourceUtils2.getInteger2(R.integer.battery_screen_timeout);
    }

    private final boolean isSyncDisabledByDefault() {
        return ResourceUtils2.getBoolean(R.bool.battery_is_disable_sync);
    }

    private final boolean isBluetoothDisabledByDefault() {
        return ResourceUtils2.getBoolean(R.bool.battery_is_disable_bluetooth);
    }

    private final boolean isPowerSaverEnabledByDefault() {
        return ResourceUtils2.getBoolean(R.bool.battery_is_power_saver_enabled);
    }

    private final int defaultBrightnessLimit() {
        return ResourceUtils2.getInteger2(R.integer.battery_brightness_value);
    }

    /**
     * The charging, full and auto-warning shown flags each use their own key and default to false.
     */
    public static final boolean isBatteryChargingShown() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_BATTERY_CHARGING_SHOWN", false);
    }

    public static final void setBatteryChargingShown(boolean shown) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_BATTERY_CHARGING_SHOWN", shown);
    }

    public static final void setSyncEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_SYNC", enabled);
    }

    private final int defaultBatterySaverPercentage() {
        return ResourceUtils2.getInteger2(R.integer.battery_saver_perc);
    }

    public static final void setBatteryPercentage(long percentage) {
        PreferenceStore.putLong2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_BATTERY_PERCENTAGE", percentage);
    }

    public static final void setAutoSavingDone(boolean done) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_IS_AUTO_SAVING_DONE", done);
    }

    public static final void setBrightnessLimit(int value) {
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_BRIGHTNESS_LIMIT", value);
    }

    /**
     * This writes the key that getBatterySaverPercentage reads; that getter's default is the
     * battery_saver_perc resource.
     */
    public static final void setBatterySaverPercentage(int value) {
        PreferenceStore.putInt2(AppController.getAppContext(), "PREF_BATTERY_SETTINGS", "KEY_SETTINGS_BATTERY_SAVER_MODE_PERCENTAGE", value);
    }
}
