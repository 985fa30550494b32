package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutIds13 {
    public static int activity_terms_and_conditions = R.layout.activity_terms_and_conditions;
    public static int feature_sub_item_ad_card = R.layout.feature_sub_item_ad_card;
    public static int feedback_suggestion_list_item = R.layout.feedback_suggestion_list_item;
    public static int fragment_purchase_details = R.layout.fragment_purchase_details;
    public static int fragment_score_info = R.layout.fragment_score_info;
    public static int fragment_upgrade_to_premium_gpe = R.layout.fragment_upgrade_to_premium_gpe;
    public static int fragment_welcome = R.layout.fragment_welcome;
    public static int activity_licence_details = R.layout.activity_licence_details;
    public static int permission_card = R.layout.permission_card;
    public static int list_playstore_purchase_view = R.layout.list_playstore_purchase_view;
    public static int purchase_option_card_view = R.layout.purchase_option_card_view;
    public static int scan_status_view = R.layout.scan_status_view;
    public static int activity_splash_screen = R.layout.activity_splash_screen;
    public static int fragment_transfer_ownership = R.layout.fragment_transfer_ownership;
    public static int upgrade_premium_features_list = R.layout.upgrade_premium_features_list;
    public static int activity_feedback = R.layout.activity_feedback;
}
