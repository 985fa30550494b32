package com.bratavio.core;

/**
 * Layout resource ids of the battery saver screens.
 */
public final class LayoutResources2 {
    public static int activity_battery_saver = R.layout.activity_battery_saver;
    public static int fragment_battery_saver_info = R.layout.fragment_battery_saver_info;
    public static int fragment_battery_saver = R.layout.fragment_battery_saver;
}
