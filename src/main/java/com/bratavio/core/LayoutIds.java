package com.bratavio.core;

/**
 * Layout resource ids that must match the compiled resource table. Values ascend in the same order
 * as the names.
 */
public final class LayoutIds {
  /**
   * Static but not final, so each use reads the field at run time rather than holding an inlined
   * constant.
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

  public static int fragment_parental_control = 2131558651;

  public static int fragment_parental_control_create_account = 2131558652;

  public static int fragment_parental_control_info = 2131558653;

  public static int fragment_parental_control_settings = 2131558654;

  public static int fragment_safe_browsing_detail = 2131558676;

  public static int fragment_safe_browsing_info = 2131558677;

  public static int fragment_web_app_overlay = 2131558708;

  public static int fragment_web_site_overlay = 2131558709;

  public static int fragment_white_listed_u_r_ls = 2131558711;

  public static int parental_control_app_web_list = 2131558827;

  public static int parental_control_overlay_dialog = 2131558828;

  public static int popup_dialog = 2131558845;

  public static int restricted_app_list = 2131558872;

  public static int safe_browsing_disable_dialog = 2131558879;

  public static int safe_browsing_list_view = 2131558880;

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
    public static int titleText = R.id.titleText;
    public static int descriptionText = R.id.descriptionText;
    public static int button = R.id.button;
    public static int transfer_ownership_device_list = R.layout.transfer_ownership_device_list;
}
