/*
 * Holds another set of drawable resource ids as non-final static ints. All of them are filled in
 * by one static initializer the first time the class is used. A field name only chooses which id
 * is read; the drawable that id resolves to comes from the app's resources at runtime. The class
 * has no methods and no instances, so any code that reads a field gets the value assigned at class
 * load unless something writes to the field later.
 */
package com.bratavio.core;

public final class MiscDrawableIds {
  public static int anti_theft_first_image;

  public static int bg_custom_toast_text;

  public static int bg_custom_toast_title;

  public static int dash_card_auto_start;

  public static int ic_dashboard_antitheft;

  public static int ic_databreatch_dashboard_card;

  public static int ic_fp_40px;

  public static int ic_launcher_bratavio;

  public static int ic_meta_protect;

  public static int ic_mobismart;

  public static int ic_mobismart_pro;

  public static int ic_notification_mobismart;

  public static int ic_notification_mobismart_pro;

  public static int ic_qh_icon_fdn;

  public static int ic_qh_icon_mslite;

  public static int ic_qh_lite_icon_small_size;

  public static int ic_toast_app_icon;

  public static int ic_uninstalled_app;

  public static int ic_youtube_supervision_icon;

  public static int icon_data_breach_alert;

  public static int indicator_circle_bg;

  public static int indicator_dash_bg;

  public static int phone_custom_toast_background;

  public static int phone_ic_uninstalled_app;

  public static int phone_notification_status_icon;

  public static int temp_ic_default_launcher;

  public static int temp_phone_btn_bar;

  public static int temp_phone_btn_bar_dark;

  public static int temp_phone_btn_bar_pressed;

  public static int temp_phone_button_dark_selector;

  static {
    ic_mobismart = 2131231677;
    ic_qh_icon_mslite = 2131231773;
    ic_mobismart_pro = 2131231678;
    ic_qh_icon_fdn = 2131231772;
    bg_custom_toast_title = 2131231290;
    bg_custom_toast_text = 2131231289;
    ic_toast_app_icon = 2131231869;
    temp_ic_default_launcher = 2131232494;
    dash_card_auto_start = 2131231381;
    ic_meta_protect = 2131231673;
    indicator_dash_bg = 2131231978;
    indicator_circle_bg = 2131231977;
    anti_theft_first_image = 2131231258;
    ic_fp_40px = 2131231613;
    ic_uninstalled_app = 2131231875;
    phone_ic_uninstalled_app = 2131232283;
    ic_launcher_bratavio = 2131231658;
    phone_notification_status_icon = 2131232305;
    ic_notification_mobismart_pro = 2131231695;
    ic_notification_mobismart = 2131231694;
    ic_dashboard_antitheft = 2131231581;
    phone_custom_toast_background = 2131232139;
    temp_phone_button_dark_selector = 2131232498;
    temp_phone_btn_bar_pressed = 2131232497;
    temp_phone_btn_bar_dark = 2131232496;
    temp_phone_btn_bar = 2131232495;
    ic_qh_lite_icon_small_size = 2131231774;
    ic_youtube_supervision_icon = 2131231896;
    // These last two values equal the ones DrawableIds5 assigns to fields of the same names, so
    // reading either class gives the same drawable id.
    ic_databreatch_dashboard_card = 2131231588;
    icon_data_breach_alert = 2131231914;
  }
}
