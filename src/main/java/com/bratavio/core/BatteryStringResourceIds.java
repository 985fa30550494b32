/*
 * Integer ids of string resources for battery options such as disabling Bluetooth, Wi-Fi or sync,
 * or enabling power saver.
 */
package com.bratavio.core;

public final class BatteryStringResourceIds {
    public static int battery_is_disable_bluetooth = 2131034116;
    public static int battery_is_disable_mobile_nw = 2131034117;
    public static int battery_is_disable_sync = 2131034118;
    public static int battery_is_disable_wifi = 2131034119;
    public static int battery_is_power_saver_enabled = 2131034120;
    public static int battery_is_safe_charging_enabled = 2131034121;
}
