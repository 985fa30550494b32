package com.bratavio.platform.ui;

/** The string resources the phone dashboard reads under this holder's names. */
public final class StringRes {
    public static final int app_name = R.string.app_name;
    public static final int dlg_desc_perm_autostart = R.string.dlg_desc_perm_autostart;
    public static final int dlg_title_attention = R.string.dlg_title_attention;
    public static final int ga_dashboard_status_clicked = R.string.ga_dashboard_status_clicked;
    public static final int ga_scan_started_from_full = R.string.ga_scan_started_from_full;
    public static final int ga_scan_started_from_quick = R.string.ga_scan_started_from_quick;
    public static final int gs_msg_FI_not_supported = R.string.gs_msg_FI_not_supported;
    public static final int lbl_app_lock = R.string.lbl_app_lock;
    public static final int lbl_call_blocker = R.string.lbl_call_blocker;
    public static final int lbl_data_protection = R.string.lbl_data_protection;
    public static final int lbl_intruder = R.string.lbl_intruder;
    public static final int lbl_motion_alarm = R.string.lbl_motion_alarm;
    public static final int lbl_phone_boost = R.string.lbl_phone_boost;
    public static final int lbl_pocket_alarm = R.string.lbl_pocket_alarm;
    public static final int phone_btn_label_goto_settings = R.string.phone_btn_label_goto_settings;
    public static final int phone_btn_label_proceed = R.string.phone_btn_label_proceed;
    public static final int phone_lbl_dash_popup_battery_saver = R.string.phone_lbl_dash_popup_battery_saver;
    public static final int phone_lbl_dash_popup_hack_monitor = R.string.phone_lbl_dash_popup_hack_monitor;
    public static final int phone_lbl_dash_popup_network_monitor = R.string.phone_lbl_dash_popup_network_monitor;
    public static final int phone_lbl_dash_popup_parental_control = R.string.phone_lbl_dash_popup_parental_control;
    public static final int phone_lbl_dash_popup_privacy_adviser = R.string.phone_lbl_dash_popup_privacy_adviser;
    public static final int phone_lbl_dash_popup_safepe = R.string.phone_lbl_dash_popup_safepe;
    public static final int phone_lbl_dash_popup_security_adviser = R.string.phone_lbl_dash_popup_security_adviser;
    public static final int phone_lbl_scan_full_scan_title = R.string.phone_lbl_scan_full_scan_title;
    public static final int phone_msg_installed_sdcard_reg = R.string.phone_msg_installed_sdcard_reg;
    public static final int phone_msg_svc_license_expired = R.string.phone_msg_svc_license_expired;
    public static final int phone_title_sm_antitheft = R.string.phone_title_sm_antitheft;
    public static final int phone_title_sm_phishing_protection = R.string.phone_title_sm_phishing_protection;
    public static final int phone_title_sm_safe_charging = R.string.phone_title_sm_safe_charging;
    public static final int phone_title_sm_wifi_scan = R.string.phone_title_sm_wifi_scan;

    public static final int page_installed_success_subtitle = R.string.page_installed_success_subtitle;
    public static final int page_installed_success_title = R.string.page_installed_success_title;
    public static final int page_updated_success_title = R.string.page_updated_success_title;

    private StringRes() {
    }
}
