/*
 * Holds integer resource ids for the battery saver screens as static fields, listed in neither
 * numeric nor alphabetical order in the first part of the class.
 */
package com.bratavio.core;

// String resource ids used by the battery saver screens.
public final class BatterySaverStrings {
    /**
     * Fields are static but not final, so they are not compile-time constants: callers read the
     * current value at run time, and these ids cannot be used as switch case labels.
     */
    public static int lbl_battery_charge_full_unplug = 2132018394;
    public static int battery_notify_auto_saving_title = 2132017595;
    public static int lbl_battery_save_warning_desc = 2132018404;
    public static int set_string_brightness = 2132019927;
    public static int lbl_battery_days = 2132018397;
    public static int lbl_battery_charge_estimate = 2132018393;
    public static int lbl_battery_hrs = 2132018401;
    public static int lbl_battery_mins = 2132018402;
    /**
     * Entries interleave here, with min at 2132018798 sitting between lbl_battery_* ids near
     * 2132018400, so a field's neighbours in the file say nothing about its neighbours in id
     * order.
     */
    public static int min = 2132018798;
    public static int lbl_battery_saver_activated = 2132018406;
    /**
     * Some pairs have near-identical names yet distinct ids, such as lbl_15_sec (2132018330) and
     * sec_15 (2132019842), or lbl_30_sec and sec_30; editing one leaves the other untouched.
     */
    public static int lbl_15_sec = 2132018330;
    public static int _40 = 2132017208;
    public static int lbl_10_percent = 2132018327;
    public static int once_battery_reaches = 2132019083;
    /**
     * The underscore fields _0 through _100 are separate from the lbl_*_percent fields, for
     * example _0 is 2132017196 while lbl_0_percent is 2132018324.
     */
    public static int _0 = 2132017196;
    public static int sec_30 = 2132019843;
    public static int lbl_2_min = 2132018333;
    public static int lbl_20_percent = 2132018332;
    public static int _10 = 2132017197;
    public static int lbl_10_min = 2132018326;
    public static int lbl_30_percent = 2132018334;
    public static int lbl_0_percent = 2132018324;
    public static int _20 = 2132017202;
    public static int disable_sync = 2132017873;
    public static int set_screen_brightness = 2132019924;
    public static int lbl_10_sec = 2132018328;
    public static int lbl_50_percent = 2132018337;
    public static int auto_boost = 2132017575;
    public static int sec_15 = 2132019842;
    /**
     * disable_auto_sync (2132017865) and disable_sync (2132017873) are two different ids, as are
     * disable_bluetooth and lbl_disable_bluetooth.
     */
    public static int disable_auto_sync = 2132017865;
    public static int lbl_5_min = 2132018338;
    public static int lbl_disable_bluetooth = 2132018457;
    public static int battery_saver = 2132017596;
    public static int lbl_30_sec = 2132018335;
    public static int enable_battery_saver_at = 2132017920;
    public static int lbl_percent = 2132018526;
    public static int lbl_1_min = 2132018331;
    public static int kills_apps = 2132018313;
    public static int _100 = 2132017198;
    public static int _30 = 2132017203;
    public static int lbl_100_percent = 2132018325;
    /**
     * From here to the end, fields are in alphabetical order by name and their ids rise with it,
     * from additional_settings at 2132017288 up to set_screen_timeout at 2132019926.
     */
    public static int additional_settings = 2132017288;
    public static int apply_the_configured_settings_to_extend_the_device_s_battery_life = 2132017567;
    public static int battery_notify_auto_saving_text = 2132017594;
    public static int battery_saver_activated_to_conserve_power_and_extends = 2132017597;
    public static int battery_saver_info_sub_text = 2132017598;
    public static int battery_saver_info_text = 2132017599;
    public static int btn_battery_dlg_configure_desc = 2132017646;
    public static int btn_battery_dlg_configure_ok = 2132017647;
    public static int cancel = 2132017684;
    public static int disable_bluetooth = 2132017866;
    public static int disable_bluetooth_subtext = 2132017867;
    public static int enable_battery_saver_subtext = 2132017921;
    public static int enable_dialog_button = 2132017922;
    public static int enable_dialog_text = 2132017923;
    public static int lbl_battery_charge_swipe = 2132018395;
    public static int lbl_battery_configure_title = 2132018396;
    public static int lbl_battery_dlg_set_brightness_title = 2132018398;
    public static int lbl_battery_dlg_set_saver_perc_title = 2132018399;
    public static int lbl_battery_dlg_set_timeout_title = 2132018400;
    public static int lbl_battery_overlay_title = 2132018403;
    /**
     * The lbl_battery_set_*_config fields take consecutive ids 2132018407 through 2132018417, each
     * subtitle just before its title, except brightness, which has only a title.
     */
    public static int lbl_battery_set_bluetooth_config_subtitle = 2132018407;
    public static int lbl_battery_set_bluetooth_config_title = 2132018408;
    public static int lbl_battery_set_brightness_config_title = 2132018409;
    public static int lbl_battery_set_mobile_data_config_subtitle = 2132018410;
    public static int lbl_battery_set_mobile_data_config_title = 2132018411;
    public static int lbl_battery_set_power_saving_config_subtitle = 2132018412;
    public static int lbl_battery_set_power_saving_config_title = 2132018413;
    public static int lbl_battery_set_sync_config_subtitle = 2132018414;
    public static int lbl_battery_set_sync_config_title = 2132018415;
    public static int lbl_battery_set_wifi_config_subtitle = 2132018416;
    public static int lbl_battery_set_wifi_config_title = 2132018417;
    public static int msg_battery_auto_save_alert = 2132018848;
    public static int msg_charging_time_left = 2132018850;
    public static int okay = 2132019077;
    public static int percentage = 2132019156;
    /**
     * In id order set_screen_timeout (2132019926) sits between set_screen_brightness (2132019924)
     * and set_string_brightness (2132019927), though the three are far apart in the file.
     */
    public static int set_screen_timeout = 2132019926;
}
