/*
 * Holds the fixed strings the app shares (broadcast action names, preference file names and keys,
 * service commands, charging states) and a set of battery percentage bands and limits. The class
 * is a singleton: the constructor is private and callers use INSTANCE, whose getters return the
 * static range and threshold fields. The three bands split 0 to 30 into consecutive blocks whose
 * upper bounds equal the matching thresholds. The saver and time-difference ranges and the min and
 * max percentages are set in the static block instead of at their declarations.
 */
package com.bratavio.core;

public final class AppConstants3 {
    public static final String ACTION_BATTERY_STATUS_CHANGED = "com.example.battery.ACTION_BATTERY_STATUS_CHANGED";
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String BRIGHTNESS = "BRIGHTNESS";
    public static final String BUNDLE_DATA = "BUNDLE_DATA";
    public static final String CHARGING = "Charging";
    public static final String DISCHARGING = "Discharging";
    /**
     * INSTANCE is built during class initialization, before the static block below assigns
     * MIN_PERCENTAGE, MAX_PERCENTAGE, TIMEDIFF_RANGE and SAVER_RANGE. Any code added to the
     * constructor that read them would see 0 and null.
     */
    public static final AppConstants3 INSTANCE = new AppConstants3();
    /**
     * Each KEY_ constant's string value is the same as its own name.
     */
    public static final String KEY_AC_CHARGING_AVG_DIFF = "KEY_AC_CHARGING_AVG_DIFF";
    public static final String KEY_AC_CHARGING_TIMEDIFF = "KEY_AC_CHARGING_TIMEDIFF";
    public static final String KEY_BATTERY_PERCENTAGE = "KEY_BATTERY_PERCENTAGE";
    public static final String KEY_BATTERY_STATUS = "KEY_BATTERY_STATUS";
    public static final String KEY_CHARGE_TYPE = "KEY_CHARGE_TYPE";
    public static final String KEY_CHARGING_AVG_DIFF = "KEY_CHARGING_AVG_DIFF";
    public static final String KEY_CHARGING_INITIAL_TIMESTAMP = "KEY_CHARGING_INITIAL_TIMESTAMP";
    public static final String KEY_CHARGING_TIMEDIFF = "KEY_CHARGING_TIMEDIFF";
    public static final String KEY_DO_NOT_SHOW_DLG_AGAIN = "KEY_DO_NOT_SHOW_DLG_AGAIN";
    public static final String KEY_IS_AUTO_SAVING_DONE = "KEY_IS_AUTO_SAVING_DONE";
    public static final String KEY_IS_BATTERY_AUTO_WARNING_SHOWN = "KEY_IS_BATTERY_AUTO_WARNING_SHOWN";
    public static final String KEY_IS_BATTERY_CHARGING_SHOWN = "KEY_IS_BATTERY_CHARGING_SHOWN";
    public static final String KEY_IS_BATTERY_FULL_SHOWN = "KEY_IS_BATTERY_FULL_SHOWN";
    public static final String KEY_LAST_CHARGING_BATTERY_PERCENTAGE = "KEY_LAST_CHARGING_BATTERY_PERCENTAGE";
    public static final String KEY_PREV_CHARGE_PERC = "KEY_PREV_CHARGE_PERC";
    public static final String KEY_SETTINGS_AUTO_SAVING = "KEY_SETTINGS_AUTO_SAVING";
    public static final String KEY_SETTINGS_BATTERY_SAVER_MODE_PERCENTAGE = "KEY_SETTINGS_BATTERY_SAVER_MODE_PERCENTAGE";
    public static final String KEY_SETTINGS_BLUETOOTH = "KEY_SETTINGS_BLUETOOTH";
    public static final String KEY_SETTINGS_BRIGHTNESS_LIMIT = "KEY_SETTINGS_BRIGHTNESS_LIMIT";
    public static final String KEY_SETTINGS_CHARGING_SCREEN = "KEY_SETTINGS_CHARGING_SCREEN";
    public static final String KEY_SETTINGS_DEFAULT_BRIGHTNESS = "KEY_SETTINGS_DEFAULT_BRIGHTNESS";
    public static final String KEY_SETTINGS_DEFAULT_TIMEOUT = "KEY_SETTINGS_DEFAULT_TIMEOUT";
    public static final String KEY_SETTINGS_MOBILE_DATA = "KEY_SETTINGS_MOBILE_DATA";
    public static final String KEY_SETTINGS_SCREEN_TIMEOUT = "KEY_SETTINGS_SCREEN_TIMEOUT";
    public static final String KEY_SETTINGS_SYNC = "KEY_SETTINGS_SYNC";
    public static final String KEY_SETTINGS_WIFI = "KEY_SETTINGS_WIFI";
    /**
     * The bands are 0–10, 11–20 and 21–30. Each lower bound is one above the previous band's upper
     * bound, and each upper bound equals LOW_THRESHOLD, MID_THRESHOLD or HIGH_THRESHOLD. Changing
     * a band without its threshold breaks that match.
     */
    private static final Range LOW_BATTERY_RANGE = new Range(0, 10);
    private static final Range MID_BATTERY_RANGE = new Range(11, 20);
    private static final int LOW_THRESHOLD = 10;
    private static final Range HIGH_BATTERY_RANGE = new Range(21, 30);
    private static final int MID_THRESHOLD = 20;
    private static final int HIGH_THRESHOLD = 30;
    /**
     * These blank finals get their values in the static block, so, unlike the int thresholds with
     * initializers, they are not compile-time constants. They are read from the class at run time
     * and are not inlined into callers.
     */
    private static final int MIN_PERCENTAGE;
    private static final int MAX_PERCENTAGE;
    private static final Range TIMEDIFF_RANGE;
    private static final Range SAVER_RANGE;
    public static final String NOTIFICATION_ID_AUTO_SAVING = "com.example.mobsec.battery.autosaving";
    public static final String PREF_BATTERY_SETTINGS = "PREF_BATTERY_SETTINGS";
    public static final String PREF_BATTERY_TIME = "PREF_BATTERY_TIME";
    public static final String START_FOREGROUND_SERVICE = "Start Service";
    public static final String STOP_FOREGROUND_SERVICE = "Stop Service";
    private static final String[] WRITE_SETTINGS_PERMISSIONS = {"android.permission.WRITE_SETTINGS"};
    private static final String[] OVERLAY_PERMISSIONS = {"android.permission.SYSTEM_ALERT_WINDOW"};

    private AppConstants3() {
    }

    /**
     * The getters are instance methods, reached through INSTANCE, and each returns the same shared
     * static object or value on every call.
     */
    public final Range getMidRange() {
        return MID_BATTERY_RANGE;
    }

    public final int getMidThreshold() {
        return MID_THRESHOLD;
    }

    public final Range getHighRange() {
        return HIGH_BATTERY_RANGE;
    }

    public final int getHighThreshold() {
        return HIGH_THRESHOLD;
    }

    public final Range getLowRange() {
        return LOW_BATTERY_RANGE;
    }

    public final int getLowThreshold() {
        return LOW_THRESHOLD;
    }

    public final Range getSaverRange() {
        return SAVER_RANGE;
    }

    public final Range getTimediffRange() {
        return TIMEDIFF_RANGE;
    }

    static {
        // MIN_PERCENTAGE (10) equals LOW_THRESHOLD. MAX_PERCENTAGE (50) equals the upper bound of
        // SAVER_RANGE, which spans 44 to 50.
        MIN_PERCENTAGE = 10;
        MAX_PERCENTAGE = 50;
        TIMEDIFF_RANGE = new Range(10, 11);
        SAVER_RANGE = new Range(44, 50);
    }

    public final int getMinPercentage() {
        return MIN_PERCENTAGE;
    }

    public final int getMaxPercentage() {
        return MAX_PERCENTAGE;
    }
}
