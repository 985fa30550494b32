package com.bratavio.core;

/** Layout resource ids of the app lock module. */
public final class AppLockLayouts {
    public static int activity_app_lock = R.layout.activity_app_lock;
    public static int activity_overlay_lock = R.layout.activity_overlay_lock;
    public static int app_lock_on_app_install_activity = R.layout.app_lock_on_app_install_activity;
    public static int applocklist = R.layout.applocklist;
    public static int fragment_app_lock_app_list = R.layout.fragment_app_lock_app_list;
    public static int fragment_app_lock_info = R.layout.fragment_app_lock_info;
    public static int fragment_app_lock_setting = R.layout.fragment_app_lock_setting;
    public static int fragment_pattern = R.layout.fragment_pattern;
}
