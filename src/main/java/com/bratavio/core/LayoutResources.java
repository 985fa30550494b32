package com.bratavio.core;

/** Layout resource ids of the screen-time screens. */
public final class LayoutResources {
    public static int activity_screen_time = R.layout.activity_screen_time;
    public static int fragment_screen_time = R.layout.fragment_screen_time;
    public static int fragment_screen_time_info = R.layout.fragment_screen_time_info;
    public static int fragment_screen_time_report = R.layout.fragment_screen_time_report;
    public static int fragment_set_app_time = R.layout.fragment_set_app_time;
    public static int set_app_time_list = R.layout.set_app_time_list;
    public static int time_set_dialog = R.layout.time_set_dialog;
    public static int permission_detail = R.layout.permission_detail;
}
