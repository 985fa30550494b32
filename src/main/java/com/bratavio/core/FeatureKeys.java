package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class FeatureKeys {
    public static int is_mlwr_stat_upld_enabled = R.bool.is_mlwr_stat_upld_enabled;
    public static int is_msgr_notif_enabled = R.bool.is_msgr_notif_enabled;
    public static int is_uninstall_protection_enabled = R.bool.is_uninstall_protection_enabled;
    public static int is_web_console_enabled = R.bool.is_web_console_enabled;
}
