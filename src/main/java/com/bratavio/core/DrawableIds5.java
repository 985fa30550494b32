/*
 * Holds integer drawable resource ids, one static field per name. All of them are assigned once in
 * the static initializer when the class loads. The fields are not final, so a reader sees whatever
 * the initializer or any later write left in them.
 */
package com.bratavio.core;

public final class DrawableIds5 {
  public static int databreach_sucess_illustration;

  public static int ellipse;

  public static int ic_breach_detected_img;

  public static int ic_calendar;

  public static int ic_change_pass;

  public static int ic_circle;

  public static int ic_data_breach_alert_info_illustration;

  public static int ic_databreatch_dashboard_card;

  public static int ic_group_40189;

  public static int ic_lock_password;

  public static int ic_pattern_svg;

  public static int ic_rectangle_5906;

  public static int ic_right_arrow;

  public static int ic_risk_icon;

  public static int ic_two_factor_auth;

  public static int ic_vector_3;

  public static int icon_data_breach_alert;

  public static int popup_bg;

  public static int rect_bg_gray_border;

  public static int rect_bg_insent;

  public static int rectangular_bg;

  public static int rectangular_bg_small_radius;

  static {
    icon_data_breach_alert = 2131231914;
    popup_bg = 2131232354;
    ic_circle = 2131231565;
    ic_calendar = 2131231546;
    ic_change_pass = 2131231561;
    ic_lock_password = 2131231662;
    // ic_databreatch_dashboard_card and icon_data_breach_alert get the same values as the fields
    // with the same names in MiscDrawableIds.
    ic_databreatch_dashboard_card = 2131231588;
    ic_data_breach_alert_info_illustration = 2131231584;
    rect_bg_gray_border = 2131232392;
    rect_bg_insent = 2131232397;
    rectangular_bg = 2131232412;
    rectangular_bg_small_radius = 2131232414;
    ic_right_arrow = 2131231792;
    ic_rectangle_5906 = 2131231782;
    ic_two_factor_auth = 2131231871;
    ic_risk_icon = 2131231796;
    ic_group_40189 = 2131231629;
    ellipse = 2131231424;
    ic_vector_3 = 2131231876;
    ic_breach_detected_img = 2131231544;
    databreach_sucess_illustration = 2131231408;
    ic_pattern_svg = 2131231717;
  }
}
