package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class DrawableIds {
    public static int bg_background = R.drawable.bg_background;
    public static int cursor_border = R.drawable.cursor_border;
    public static int ic_qh_browser = R.drawable.ic_qh_browser;
    public static int phone_dash_status_btn_message_selector = R.drawable.phone_dash_status_btn_message_selector;
    public static int ic_dasboard_scan_shield = R.drawable.ic_dasboard_scan_shield;
    public static int ic_sheld_not_secure = R.drawable.ic_sheld_not_secure;
    public static int phone_dash_status_btn_alert_selector = R.drawable.phone_dash_status_btn_alert_selector;
    public static int range_low = R.drawable.range_low;
    public static int range_medium = R.drawable.range_medium;
    public static int range_good = R.drawable.range_good;
    public static int range_excellent = R.drawable.range_excellent;
    public static int ic_qh_logo_global_dlg = R.drawable.ic_qh_logo_global_dlg;
    public static int bottom_border_orange_card_bg = R.drawable.bottom_border_orange_card_bg;
    public static int bottom_border_blue_card_bg = R.drawable.bottom_border_blue_card_bg;
    public static int bottom_border_green_card_bg = R.drawable.bottom_border_green_card_bg;
    public static int bottom_border_red_card_bg = R.drawable.bottom_border_red_card_bg;
    public static int ic_survey = R.drawable.ic_survey;
    public static int ic_offer = R.drawable.ic_offer;
    public static int ic_news = R.drawable.ic_news;
    public static int notification_ball = R.drawable.notification_ball;
    public static int ic_survey_green = R.drawable.ic_survey_green;
    public static int ic_offer_green = R.drawable.ic_offer_green;
    public static int ic_news_green = R.drawable.ic_news_green;
    public static int ic_permission_location = R.drawable.ic_permission_location;
    public static int qh_meta_protect_logo = R.drawable.qh_meta_protect_logo;
    public static int ic_threat_detected_dashboard = R.drawable.ic_threat_detected_dashboard;
    public static int phone_ic_logo_orange = R.drawable.phone_ic_logo_orange;
    public static int icon_enable_battery_saver = R.drawable.icon_enable_battery_saver;
    public static int icon_brightness = R.drawable.icon_brightness;
    public static int ic_lock_password = R.drawable.ic_lock_password;
    public static int ic_change_pass = R.drawable.ic_change_pass;
    public static int ic_two_factor_auth = R.drawable.ic_two_factor_auth;
    public static int popup_background = R.drawable.popup_background;
    public static int outline_star_border_24 = R.drawable.outline_star_border_24;
    public static int rect_bg_red = R.drawable.rect_bg_red;
    public static int rect_bg_orange = R.drawable.rect_bg_orange;
    public static int rect_bg_green = R.drawable.rect_bg_green;
    public static int rect_bg_blue = R.drawable.rect_bg_blue;
    public static int calendar_events = R.string.calendar_events;
    public static int ic_whats_new_antispyware = R.drawable.ic_whats_new_antispyware;
    public static int ic_whats_new_play_adviser = R.drawable.ic_whats_new_play_adviser;
    public static int ic_whats_new_privacy_adviser = R.drawable.ic_whats_new_privacy_adviser;
}
