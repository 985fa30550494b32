package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class AppDrawableIds {
    public static int bg_background = R.drawable.bg_background;
    public static int cursor_border = R.drawable.cursor_border;
    public static int outline_orange = R.drawable.outline_orange;
    public static int outline_gray = R.drawable.outline_gray;
    public static int arrow_up_for_permission = R.drawable.arrow_up_for_permission;
    public static int arrow_down_for_permission = R.drawable.arrow_down_for_permission;
    public static int ic_internet_not_available = R.drawable.ic_internet_not_available;
    public static int risk = R.drawable.risk;
    public static int check = R.drawable.check;
    public static int arrow_back = R.drawable.arrow_back;
    public static int toolbar = R.drawable.toolbar;
    public static int popup_background = R.drawable.popup_background;
    public static int toolbar_green = R.drawable.toolbar_green;
    public static int background_first = R.drawable.background_first;
    public static int background_second = R.drawable.background_second;
    public static int ic_somthing_went_wrong_illustration = R.drawable.ic_somthing_went_wrong_illustration;
    public static int ic_app_icon_1 = R.drawable.ic_app_icon_1;
    public static int ic_app_icon_2 = R.drawable.ic_app_icon_2;
    public static int ic_app_icon_3 = R.drawable.ic_app_icon_3;
    public static int ic_app_icon_4 = R.drawable.ic_app_icon_4;
    public static int ic_app_icon_5 = R.drawable.ic_app_icon_5;
    public static int ic_app_icon_6 = R.drawable.ic_app_icon_6;
    public static int ic_app_icon_7 = R.drawable.ic_app_icon_7;
    public static int ic_app_icon_8 = R.drawable.ic_app_icon_8;
    public static int ic_app_icon_9 = R.drawable.ic_app_icon_9;
    public static int ic_app_icon_10 = R.drawable.ic_app_icon_10;
    public static int toolbar_transparent = R.drawable.toolbar_transparent;
    public static int rect_bg_gray_border_green = R.drawable.rect_bg_gray_border_green;
    public static int rect_bg_gray_border_gray = R.drawable.rect_bg_gray_border_gray;
    public static int ic_checked_icon = R.drawable.ic_checked_icon;
    public static int outline_info_24 = R.drawable.outline_info_24;
    public static int rectangle_white_card_green_border = R.drawable.rectangle_white_card_green_border;
    public static int ic_resolved = R.drawable.ic_resolved;
    public static int rectangle_white_card_red_border = R.drawable.rectangle_white_card_red_border;
    public static int ic_threat_detected_icon = R.drawable.ic_threat_detected_icon;
    public static int ic_files = R.drawable.ic_files;
    public static int rectangular_white_card_black_border = R.drawable.rectangular_white_card_black_border;
    public static int rounded_dialog_border = R.drawable.rounded_dialog_border;
    public static int arrow_down = R.drawable.arrow_down;
    public static int rect_bg_white_border_green = R.drawable.rect_bg_white_border_green;
}
