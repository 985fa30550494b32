/*
 * Public static int fields for drawables in two groups. The second group copies values from
 * R.drawable when the class loads. The first group holds fixed integer literals that are not
 * linked to R. Every field is public and not final, so code elsewhere can reassign any of them.
 */
package com.bratavio.core;

public final class DrawableResources {
    /**
     * Because these literals do not follow R, adding or removing resources can leave them out of
     * step with the build, while the R-based fields below stay current.
     */
    public static int dlg_number_picker = 2131231419;
    public static int google_app_icon = 2131231450;
    public static int hramfull_numpicker = 2131231465;
    public static int ic_baseline_keyboard_arrow_right_24 = 2131231523;
    public static int ic_screen_time = 2131231834;
    public static int ic_st = 2131231850;
    public static int ic_st_aap_time = 2131231851;
    public static int ic_st_report = 2131231852;
    public static int ic_star = 2131231853;
    public static int ic_time = 2131231867;
    public static int ic_time_selected = 2131231868;
    public static int less_than_arrow_green = 2131231989;
    public static int more_than_time = 2131232021;
    public static int sample_image_1 = 2131232440;
    public static int screen_time_info_illustration = 2131232448;
    public static int search_icon = 2131232456;
    public static int white_round = 2131232535;

    /**
     * Read from the generated R class when the class loads, so these match each build's values.
     */
    public static int blocked_app_icon = R.drawable.blocked_app_icon;
    public static int blocked_web_icon = R.drawable.blocked_web_icon;
    public static int ic_adult_category_icon = R.drawable.ic_adult_category_icon;
    public static int ic_anonymizers_category_icon = R.drawable.ic_anonymizers_category_icon;
    public static int ic_blocked_url_categories_icon = R.drawable.ic_blocked_url_categories_icon;
    public static int ic_business_category_icon = R.drawable.ic_business_category_icon;
    public static int ic_child_abuse_category_icon = R.drawable.ic_child_abuse_category_icon;
    public static int ic_computer_and_technology_category = R.drawable.ic_computer_and_technology_category;
    public static int ic_crime_and_violence_category_icon = R.drawable.ic_crime_and_violence_category_icon;
    public static int ic_download_and_sharing_category_icon = R.drawable.ic_download_and_sharing_category_icon;
    public static int ic_education_category_icon = R.drawable.ic_education_category_icon;
    public static int ic_fashion_and_beauty_category_icon = R.drawable.ic_fashion_and_beauty_category_icon;
    public static int ic_forums_and_news_groups_category_icon = R.drawable.ic_forums_and_news_groups_category_icon;
    public static int ic_gambling_category_icon = R.drawable.ic_gambling_category_icon;
    public static int whitelisted_apps_icon = R.drawable.whitelisted_apps_icon;
    public static int whitelisted_url_categories_icon = R.drawable.whitelisted_url_categories_icon;
  public static int popup_bg = R.drawable.popup_bg;
  public static int ic_blocked_app_icon = R.drawable.ic_blocked_app_icon;
}
