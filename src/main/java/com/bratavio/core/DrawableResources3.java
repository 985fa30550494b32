/*
 * Holds static, non-final integer resource identifiers for drawables: outline and rounded-corner
 * shapes, icons, and action-button backgrounds, selectors and text colour.
 */
package com.bratavio.core;

public final class DrawableResources3 {

    public static int gnt_outline_shape = 2131231448;
    public static int gnt_rounded_corners_shape = 2131231449;
    public static int ic_baseline_ads_click_24 = 2131231520;
    public static int ic_icon_ad_logo = 2131231636;
    public static int icon_playstor_app_advisor = 2131231941;
    public static int primary_action_button = 2131232359;
    public static int primary_action_button_selector = 2131232360;
    public static int primary_action_button_text_color = 2131232361;
}
