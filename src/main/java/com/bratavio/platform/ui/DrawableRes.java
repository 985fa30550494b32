package com.bratavio.platform.ui;

/** The drawable resources the phone dashboard reads under this holder's names. */
public final class DrawableRes {
    public static final int dash_anti_theft = R.drawable.dash_anti_theft;
    public static final int dash_app_lock = R.drawable.dash_app_lock;
    public static final int dash_battery_saver = R.drawable.dash_battery_saver;
    public static final int dash_call_blocker = R.drawable.dash_call_blocker;
    public static final int dash_data_breach = R.drawable.dash_data_breach;
    public static final int dash_full_scan = R.drawable.dash_full_scan;
    public static final int dash_intruder = R.drawable.dash_intruder;
    public static final int dash_motion_alarm = R.drawable.dash_motion_alarm;
    public static final int dash_network_monitor = R.drawable.dash_network_monitor;
    public static final int dash_parental_control = R.drawable.dash_parental_control;
    public static final int dash_phone_boost = R.drawable.dash_phone_boost;
    public static final int dash_pocket_alarm = R.drawable.dash_pocket_alarm;
    public static final int dash_privacy_advisor = R.drawable.dash_privacy_advisor;
    public static final int dash_safe_charging = R.drawable.dash_safe_charging;
    public static final int dash_safe_pe = R.drawable.dash_safe_pe;
    public static final int dash_secure_delete = R.drawable.dash_secure_delete;
    public static final int dash_security_advisor = R.drawable.dash_security_advisor;
    public static final int dash_web_sequrity = R.drawable.dash_web_sequrity;
    public static final int dash_wifi_sequrity = R.drawable.dash_wifi_sequrity;

    private DrawableRes() {
    }
}
