package com.bratavio.core;

/** Layout ids of the scan and threat screens, under the names their bindings and mappers read them by. */
public final class LayoutIds6 {
    public static int activity_playstore_app_advisor = R.layout.activity_playstore_app_advisor;
    public static int activity_playstore_app_advisor_overlay = R.layout.activity_playstore_app_advisor_overlay;
    public static int activity_scan = R.layout.activity_scan;
    public static int activity_threats_report = R.layout.activity_threats_report;
    public static int custom_dialog_time_picker = R.layout.custom_dialog_time_picker;
    public static int feature_list = R.layout.feature_list;
    public static int fragment_full_scan_result = R.layout.fragment_full_scan_result;
    public static int fragment_full_scan_setting = R.layout.fragment_full_scan_setting;
    public static int fragment_playstore_app_advisor_info = R.layout.fragment_playstore_app_advisor_info;
    public static int fragment_playstore_app_advisor_status = R.layout.fragment_playstore_app_advisor_status;
    public static int fragment_quick_scan_result = R.layout.fragment_quick_scan_result;
    public static int fragment_scan = R.layout.fragment_scan;
    public static int fragment_scan_info = R.layout.fragment_scan_info;
    public static int fragment_scan_result = R.layout.fragment_scan_result;
    public static int fragment_scan_threat = R.layout.fragment_scan_threat;
    public static int fragment_threat = R.layout.fragment_threat;
    public static int fragment_threat_info = R.layout.fragment_threat_info;
    public static int fragment_threat_report = R.layout.fragment_threat_report;
    public static int fragment_threat_report_info = R.layout.fragment_threat_report_info;
    public static int fragment_view_details = R.layout.fragment_view_details;
    public static int play_adviser_app_notification_ovelay = R.layout.play_adviser_app_notification_ovelay;
    public static int scan_custom_dialog = R.layout.scan_custom_dialog;
    public static int scan_info_custom_dialog = R.layout.scan_info_custom_dialog;
    public static int scan_result_list = R.layout.scan_result_list;
    public static int threat_data_card = R.layout.threat_data_card;
    public static int threat_data_card_button_list = R.layout.threat_data_card_button_list;
    public static int threat_data_card_sub_list = R.layout.threat_data_card_sub_list;
    public static int threat_detected_ad_list = R.layout.threat_detected_ad_list;
    public static int threat_detected_list = R.layout.threat_detected_list;
    public static int threat_report_list = R.layout.threat_report_list;
    public static int view_details_child_list = R.layout.view_details_child_list;
    public static int view_details_parent_list = R.layout.view_details_parent_list;
}
