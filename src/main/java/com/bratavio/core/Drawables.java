package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class Drawables {
    public static int rounded_dialog_border = R.drawable.rounded_dialog_border;
    public static int phone_ic_share = R.drawable.phone_ic_share;
    public static int ic_intruder_default = R.drawable.ic_intruder_default;
    public static int ic_intruder_dashboard_card = R.drawable.ic_intruder_dashboard_card;
    public static int popup_background = R.drawable.popup_background;
    public static int arrow_back = R.drawable.arrow_back;
    public static int toolbar = R.drawable.toolbar;
    public static int rect_bg_gray_border_green = R.drawable.rect_bg_gray_border_green;
    public static int rect_bg_gray_border_gray = R.drawable.rect_bg_gray_border_gray;
    public static int green_background = R.drawable.green_background;
    public static int red_background = R.drawable.red_background;
    public static int delete_intruder = R.drawable.delete_intruder;
}
