package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutRes2 {
    public static int anti_theft_lock_item = R.layout.anti_theft_lock_item;
    public static int anti_theft_feature_list_item = R.layout.anti_theft_feature_list_item;
    public static int informative_dialog_ui = R.layout.informative_dialog_ui;
    public static int list_launcher_view = R.layout.list_launcher_view;
    public static int phone_dialog = R.layout.phone_dialog;
    public static int pin_change_success_activity = R.layout.pin_change_success_activity;
    public static int secure_success_popup_ovelay = R.layout.secure_success_popup_ovelay;
    public static int progress_popup = R.layout.progress_popup;
    public static int new_app_installed_popup = R.layout.new_app_installed_popup;
    public static int primary_popup = R.layout.primary_popup;
    public static int activity_google_sign_in = R.layout.activity_google_sign_in;
    public static int activity_show_dialog = R.layout.activity_show_dialog;
    public static int activity_success_fail_result = R.layout.activity_success_fail_result;
    public static int app_pin_activity = R.layout.app_pin_activity;
    public static int feature_details_list = R.layout.feature_details_list;
    public static int feedback_suggestion_item = R.layout.feedback_suggestion_item;
    public static int forgot_pin_activity = R.layout.forgot_pin_activity;
    public static int fragment_google_sign_in = R.layout.fragment_google_sign_in;
    public static int fragment_upgrade_to_premium = R.layout.fragment_upgrade_to_premium;
    public static int fragment_upgrade_to_premium_feature_details = R.layout.fragment_upgrade_to_premium_feature_details;
    public static int generic_dialog_otp = R.layout.generic_dialog_otp;
    public static int overlay_popup_dialog = R.layout.overlay_popup_dialog;
    public static int profile_list_item = R.layout.profile_list_item;
    public static int progress_dialog = R.layout.progress_dialog;
    public static int progressbar_layout = R.layout.progressbar_layout;
    public static int secondary_popup = R.layout.secondary_popup;
    public static int secure_dialog_ovelay = R.layout.secure_dialog_ovelay;
    public static int show_dialog = R.layout.show_dialog;
    public static int show_dialog_list_item = R.layout.show_dialog_list_item;
    public static int status_view_component = R.layout.status_view_component;
    public static int upgrade_premium_features_list = R.layout.upgrade_premium_features_list;
    public static int web_site_overlay_layout = R.layout.web_site_overlay_layout;
    public static int temp_aa_lock_screen_keyboard = R.layout.temp_aa_lock_screen_keyboard;
}
