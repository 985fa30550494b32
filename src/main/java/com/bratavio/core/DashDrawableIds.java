/*
 * Groups resource ids for dashboard card and feature icons as non-final static ints, so callers
 * read the value at runtime instead of inlining a compile-time constant.
 */
package com.bratavio.core;

public final class DashDrawableIds {

    public static int dash_card_configure_pin = 2131231383;
    public static int ic_anti_theft_icon = 2131231486;
    public static int ic_app_lock_icon = 2131231500;
    public static int ic_arrow_disabled = 2131231506;
    public static int ic_arrow_enabled = 2131231509;
    public static int ic_full_scan_icon = 2131231615;
    public static int ic_intruder_icon = 2131231651;
    public static int ic_parental_control_icon = 2131231713;
    public static int ic_setting_icon = 2131231843;
}
