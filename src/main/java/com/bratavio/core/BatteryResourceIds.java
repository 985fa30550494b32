/*
 * Holds three integer resource identifiers as non-final static fields.
 */
package com.bratavio.core;

public final class BatteryResourceIds {
    public static int battery_brightness_value = 2131427338;
    public static int battery_saver_perc = 2131427339;
    public static int battery_screen_timeout = 2131427340;
}
