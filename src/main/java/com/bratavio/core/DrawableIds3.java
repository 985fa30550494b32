/*
 * Table of drawable resource ids held as public static ints. The literal fields are sorted by
 * name, and their ids rise in the same order. The last two fields instead copy their values from
 * R.drawable when the class initialises. No field is final, so any code can overwrite an id at
 * runtime, and every later reader then sees the new value.
 */
package com.bratavio.core;

/**
 * The class is final and all of its members are static, so it is used without an instance.
 */
public final class DrawableIds3 {
    /**
     * Each literal must equal the id that the build assigns to the named drawable. Nothing here
     * compares them with R, so a wrong value only shows up when that id is used.
     */
    public static int background_progress = 2131231280;
    public static int before_download_scan_toast = 2131231283;
    public static int bottom_shadow = 2131231311;
    public static int card_background = 2131231340;
    public static int dialog_bg_insent = 2131231418;
    public static int everything_all_right_quick_scan = 2131231426;
    public static int fake_app = 2131231428;
    public static int full_scan_dashboard_icon = 2131231443;
    public static int full_scan_man = 2131231445;
    public static int full_scan_people = 2131231446;
    public static int ic_arrow_down = 2131231507;
    public static int ic_arrow_up = 2131231512;
    public static int ic_baseline_settings_24 = 2131231524;
    public static int ic_card_background_with_pattern = 2131231558;
    public static int ic_checked_icon = 2131231563;
    public static int ic_dashboard_card_play_store_advisor = 2131231582;
    public static int ic_edit_icon = 2131231595;
    public static int ic_files = 2131231609;
    public static int ic_full_scan___illustration_orange = 2131231614;
    /**
     * ic_icon_1 to ic_icon_3 take three consecutive ids, 2131231633 to 2131231635.
     */
    public static int ic_icon_1 = 2131231633;
    public static int ic_icon_2 = 2131231634;
    public static int ic_icon_3 = 2131231635;
    /**
     * These two illustration ids and ic_image_icon are consecutive, 2131231639 to 2131231641.
     */
    public static int ic_illustration__alright = 2131231639;
    public static int ic_illustration_at_risk = 2131231640;
    public static int ic_image_icon = 2131231641;
    public static int ic_launcher_foreground = 2131231657;
    public static int ic_left_positive_pattern = 2131231659;
    public static int ic_phone_memory = 2131231747;
    public static int ic_playstore_advisor_icon = 2131231748;
    /**
     * The premium ids are not consecutive. The values 2131231754 and 2131231757 fall between them
     * and are not declared in this table.
     */
    public static int ic_premium_ak = 2131231753;
    public static int ic_premium_bs = 2131231755;
    public static int ic_premium_fa = 2131231756;
    public static int ic_premium_opacity = 2131231758;
    public static int ic_premium_sc = 2131231759;
    public static int ic_rectangle_5906 = 2131231782;
    public static int ic_resolved = 2131231791;
    /**
     * The ic_scan_ entries run from 2131231809 to 2131231831 with a single gap, because 2131231816
     * is skipped after ic_scan_info_illustration. ic_scanned_threat_file_img follows at 2131231832
     * because the underscore sorts before n.
     */
    public static int ic_scan_adware_dialog = 2131231809;
    public static int ic_scan_adware_pua = 2131231810;
    public static int ic_scan_app_icon = 2131231811;
    public static int ic_scan_arrow = 2131231812;
    public static int ic_scan_card_bg = 2131231813;
    public static int ic_scan_cross = 2131231814;
    public static int ic_scan_info_illustration = 2131231815;
    public static int ic_scan_malware = 2131231817;
    public static int ic_scan_malware_dialog = 2131231818;
    public static int ic_scan_no_network = 2131231819;
    public static int ic_scan_no_risk = 2131231820;
    public static int ic_scan_pua_dialog = 2131231821;
    public static int ic_scan_resolved = 2131231822;
    public static int ic_scan_result_fail = 2131231823;
    public static int ic_scan_result_success = 2131231824;
    public static int ic_scan_suspicious = 2131231825;
    public static int ic_scan_suspicious_dialog = 2131231826;
    public static int ic_scan_tick = 2131231827;
    public static int ic_scan_timeout = 2131231828;
    public static int ic_scan_unknown = 2131231829;
    public static int ic_scan_unknown_dialog = 2131231830;
    public static int ic_scan_unresolved = 2131231831;
    public static int ic_scanned_threat_file_img = 2131231832;
    public static int ic_sd_card_memory = 2131231835;
    /**
     * The three ic_threat_ ids are consecutive, 2131231862 to 2131231864.
     */
    public static int ic_threat_detected_dashboard = 2131231862;
    public static int ic_threat_detected_icon = 2131231863;
    public static int ic_threat_illustration = 2131231864;
    public static int ic_warning_illustration = 2131231877;
    public static int ic_your_device_is_at_risk = 2131231895;
    public static int icon_active_threat = 2131231897;
    public static int icon_full_scan = 2131231921;
    public static int icon_ignored_threat = 2131231924;
    public static int icon_quarantined_threat = 2131231946;
    public static int icon_resolved_threats = 2131231950;
    public static int icon_vulnerable_threat = 2131231964;
    public static int no_threat_found = 2131232066;
    public static int notification_ball = 2131232068;
    public static int online_transaction_icon = 2131232084;
    public static int outline_chevron_right_24 = 2131232092;
    public static int outline_info_24 = 2131232094;
    public static int outline_star_border_24 = 2131232097;
    public static int playstore_advisor_info_illustration = 2131232352;
    public static int popup_bg = 2131232354;
    public static int premium_background = 2131232358;
    /**
     * rect_background and its seven variants occupy the eight consecutive ids 2131232382 to
     * 2131232389.
     */
    public static int rect_background = 2131232382;
    public static int rect_background_green = 2131232383;
    public static int rect_background_green_med = 2131232384;
    public static int rect_background_left_corner = 2131232385;
    public static int rect_background_left_corner_green = 2131232386;
    public static int rect_background_med = 2131232387;
    public static int rect_background_right_corner = 2131232388;
    public static int rect_background_right_corner_green = 2131232389;
    public static int rect_bg_inset_ws = 2131232398;
    public static int rect_white_black_border = 2131232406;
    /**
     * The green-border and red-border white cards are consecutive ids, 2131232410 and 2131232411.
     */
    public static int rectangle_white_card_green_border = 2131232410;
    public static int rectangle_white_card_red_border = 2131232411;
    public static int rectangular_bg_med = 2131232413;
    public static int rectangular_red_card_with_red_border = 2131232415;
    public static int rectangular_white_card_black_border = 2131232416;
    public static int ribbon_premium = 2131232418;
    public static int risk_pattern = 2131232420;
    public static int round_rectangular_bg = 2131232430;
    public static int scan = 2131232443;
    public static int scan_now_dashboard_icon = 2131232446;
    public static int scan_premium = 2131232447;
    public static int single_list_background = 2131232483;
    public static int threat_delete = 2131232501;
    public static int threat_report_info = 2131232503;
    public static int transperent_button = 2131232514;
    public static int upper_curve_edge_rect_gray = 2131232529;
    public static int vulnerability_detected_dashboard_icon = 2131232530;
    /**
     * Unlike the literals above, these two take their values from R.drawable during class
     * initialisation. They therefore equal the generated ids unless some code reassigns them.
     */
    public static int arrow_up_for_permission = R.drawable.arrow_up_for_permission;
    public static int arrow_down_for_permission = R.drawable.arrow_down_for_permission;
}
