/*
 * Public static int ids in two groups. The first holds 26 layout ids written as ascending
 * literals, from 2131558453 to 2131558880. The second holds fields copied from R when the class
 * initializes, and eight of those come from R.id rather than R.layout. No field is final, so all
 * can be reassigned at runtime and none is a compile-time constant usable as a case label.
 */
package com.bratavio.core;

public final class LayoutIds {
  /**
   * Adjacent literals are often consecutive, as with 2131558453 here and 2131558454 next.
   * Elsewhere they skip, as from 2131558454 to 2131558462.
   */
  public static int activity_parantal_control_overlay = 2131558453;

  public static int activity_parental_control = 2131558454;

  public static int activity_safe_browsing = 2131558462;

  public static int activity_safe_browsing_overlay = 2131558463;

  public static int blocked_categories_list = 2131558515;

  public static int browser_item_list = 2131558521;

  public static int fragment_add_app = 2131558585;

  public static int fragment_allowed_apps = 2131558591;

  public static int fragment_blocked_app_categories = 2131558619;

  public static int fragment_blocked_u_r_ls = 2131558620;

  public static int fragment_blocked_web_categories = 2131558621;

  /**
   * The four fragment_parental_control* layouts run consecutively from 2131558651 to 2131558654.
   */
  public static int fragment_parental_control = 2131558651;

  public static int fragment_parental_control_create_account = 2131558652;

  public static int fragment_parental_control_info = 2131558653;

  public static int fragment_parental_control_settings = 2131558654;

  public static int fragment_safe_browsing_detail = 2131558676;

  public static int fragment_safe_browsing_info = 2131558677;

  /**
   * fragment_web_app_overlay and fragment_web_site_overlay are 2131558708 and 2131558709;
   * fragment_white_listed_u_r_ls then skips to 2131558711.
   */
  public static int fragment_web_app_overlay = 2131558708;

  public static int fragment_web_site_overlay = 2131558709;

  public static int fragment_white_listed_u_r_ls = 2131558711;

  public static int parental_control_app_web_list = 2131558827;

  public static int parental_control_overlay_dialog = 2131558828;

  public static int popup_dialog = 2131558845;

  public static int restricted_app_list = 2131558872;

  public static int safe_browsing_disable_dialog = 2131558879;

  /**
   * Last literal. Every field after it reads its value from R, so those values follow R rather
   * than this file.
   */
  public static int safe_browsing_list_view = 2131558880;

    /**
     * From here, values are copied from R.layout or R.id at class initialization, so code reading
     * them sees whatever R held then. A later reassignment by other code replaces that value for
     * every reader of the static field.
     */
    public static int activity_choose_plan = R.layout.activity_choose_plan;
    public static int app_tour_view_pager_sublist = R.layout.app_tour_view_pager_sublist;
    public static int activity_app_tour = R.layout.activity_app_tour;
    public static int activity_welcome = R.layout.activity_welcome;
    public static int fragment_exit_blank_screen = R.layout.fragment_exit_blank_screen;

    public static int activity_main = R.layout.activity_main;
    public static int onboarding_view_pager = R.layout.onboarding_view_pager;
    public static int settings_activity = R.layout.settings_activity;
    public static int fragment_global_settings = R.layout.fragment_global_settings;
    public static int antitheft_change_pin_overlay = R.layout.antitheft_change_pin_overlay;
    public static int antitheft_pin_overlay = R.layout.antitheft_pin_overlay;
    public static int ring_command_dlg = R.layout.ring_command_dlg;
    public static int ring_dialog_activity = R.layout.ring_dialog_activity;
    public static int temp_overlay_app_lock_screen = R.layout.temp_overlay_app_lock_screen;
    public static int fragment_app_lock_info = R.layout.fragment_app_lock_info;
    public static int news_article_card_view = R.layout.news_article_card_view;
    public static int fragment_data_breach_steps_to_secure_data = R.layout.fragment_data_breach_steps_to_secure_data;
    public static int primary_popup = R.layout.primary_popup;
    public static int disable_intruder_custom_dialog = R.layout.disable_intruder_custom_dialog;
    public static int secure_delete_custom_dialog = R.layout.secure_delete_custom_dialog;
    public static int faqs_parent_list = R.layout.faqs_parent_list;
    /**
     * These three copy view ids from R.id, not layouts, even though they sit among the layout
     * fields.
     */
    public static int titleText = R.id.titleText;
    public static int descriptionText = R.id.descriptionText;
    /**
     * IdRes2.button is a literal, while this one reads R.id.button. The two are set independently,
     * so a change to one does not reach the other.
     */
    public static int button = R.id.button;
    public static int transfer_ownership_device_list = R.layout.transfer_ownership_device_list;
    public static int about_list_item = R.layout.about_list_item;
    public static int activity_about = R.layout.activity_about;
    public static int activity_help_and_support = R.layout.activity_help_and_support;
    public static int activity_licence_details = R.layout.activity_licence_details;
    public static int activity_registration_via_otp = R.layout.activity_registration_via_otp;
    public static int activity_score = R.layout.activity_score;
    public static int activity_splash_screen = R.layout.activity_splash_screen;
    public static int activity_status = R.layout.activity_status;
    public static int activity_terms_and_conditions = R.layout.activity_terms_and_conditions;
    public static int activity_upgrade = R.layout.activity_upgrade;
    public static int activity_upgrade_to_premium = R.layout.activity_upgrade_to_premium;
    public static int card_view_component = R.layout.card_view_component;
    public static int contact_list_items = R.layout.contact_list_items;
    public static int device_score_component = R.layout.device_score_component;
    public static int faqs_child_list = R.layout.faqs_child_list;
    public static int feature_list_item_card = R.layout.feature_list_item_card;
    public static int feature_sub_item_ad_card = R.layout.feature_sub_item_ad_card;
    public static int feature_sub_item_list_card = R.layout.feature_sub_item_list_card;
    public static int feedback_suggestion_list_item = R.layout.feedback_suggestion_list_item;
    public static int fragment_about = R.layout.fragment_about;
    public static int fragment_choose_plan = R.layout.fragment_choose_plan;
    public static int fragment_common_add_contact = R.layout.fragment_common_add_contact;
    public static int fragment_continue_free_version = R.layout.fragment_continue_free_version;
    public static int fragment_feature_sub_list = R.layout.fragment_feature_sub_list;
    public static int fragment_features = R.layout.fragment_features;
    public static int fragment_home = R.layout.fragment_home;
    public static int fragment_license_details = R.layout.fragment_license_details;
    public static int fragment_on_boarding_info = R.layout.fragment_on_boarding_info;
    public static int fragment_permission = R.layout.fragment_permission;
    public static int fragment_product_key = R.layout.fragment_product_key;
    public static int fragment_protection = R.layout.fragment_protection;
    public static int fragment_purchase_details = R.layout.fragment_purchase_details;
    public static int fragment_purchase_error = R.layout.fragment_purchase_error;
    public static int fragment_purchase_successful = R.layout.fragment_purchase_successful;
    public static int fragment_quick_heal_license = R.layout.fragment_quick_heal_license;
    public static int fragment_registration_complete = R.layout.fragment_registration_complete;
    public static int fragment_registration_otp = R.layout.fragment_registration_otp;
    public static int fragment_score = R.layout.fragment_score;
    public static int fragment_score_faqs = R.layout.fragment_score_faqs;
    public static int fragment_score_info = R.layout.fragment_score_info;
    public static int fragment_terms_and_conditions = R.layout.fragment_terms_and_conditions;
    public static int fragment_transfer_ownership = R.layout.fragment_transfer_ownership;
    public static int fragment_upgrade = R.layout.fragment_upgrade;
    public static int fragment_upgrade_to_premium = R.layout.fragment_upgrade_to_premium;
    public static int fragment_upgrade_to_premium_feature_details = R.layout.fragment_upgrade_to_premium_feature_details;
    public static int fragment_upgrade_to_premium_gpe = R.layout.fragment_upgrade_to_premium_gpe;
    public static int fragment_user_details = R.layout.fragment_user_details;
    public static int fragment_user_experience = R.layout.fragment_user_experience;
    public static int fragment_welcome = R.layout.fragment_welcome;
    public static int list_playstore_purchase_view = R.layout.list_playstore_purchase_view;
    public static int protection_list_item = R.layout.protection_list_item;
    public static int result_status_component = R.layout.result_status_component;
    public static int scan_status_view = R.layout.scan_status_view;
    public static int scan_status_view_for_ads = R.layout.scan_status_view_for_ads;
    public static int score_range_layout = R.layout.score_range_layout;
    public static int score_task_list_item = R.layout.score_task_list_item;
    public static int upgrade_premium_features_list = R.layout.upgrade_premium_features_list;
    /**
     * The last five fields, from registration_fragment to guideline, are also R.id view ids rather
     * than layouts.
     */
    public static int registration_fragment = R.id.registration_fragment;
    /**
     * toolbar and guideline also exist in IdRes2 as literals. FragmentBinding uses neither,
     * looking them up through ViewIds11.
     */
    public static int toolbar = R.id.toolbar;
    public static int toolbarInfo = R.id.toolbarInfo;
    public static int appName = R.id.appName;
    public static int guideline = R.id.guideline;
}
