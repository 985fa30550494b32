package com.bratavio.mdrs;

/** Texts of the console (MetaProtect) policy screens and their view model. */
public final class ButtonStringIds {
    public static int multiple_protections_enabled = R.string.multiple_protections_enabled;
    public static int next = R.string.next;
    public static int permissions_requested_by_super_admin_have_been_successfully_granted_safe_browsing_app_lock_and_anti_theft_features_are_now_active = R.string.permissions_requested_by_super_admin_have_been_successfully_granted_safe_browsing_app_lock_and_anti_theft_features_are_now_active;
    public static int policy_feature_subtitle = R.string.policy_feature_subtitle;
    public static int policy_feature_subtitle__youtube = R.string.policy_feature_subtitle__youtube;
    public static int policy_feature_subtitle_anti_theft = R.string.policy_feature_subtitle_anti_theft;
    public static int policy_feature_subtitle_intruder = R.string.policy_feature_subtitle_intruder;
    public static int policy_feature_subtitle_parental_control = R.string.policy_feature_subtitle_parental_control;
    public static int policy_feature_title = R.string.policy_feature_title;
    public static int policy_feature_title_anti_theft = R.string.policy_feature_title_anti_theft;
    public static int policy_feature_title_intruder = R.string.policy_feature_title_intruder;
    public static int policy_feature_title_parental_control = R.string.policy_feature_title_parental_control;
    public static int policy_feature_title_youtube_supervision = R.string.policy_feature_title_youtube_supervision;
    public static int policy_permission_anti_theft = R.string.policy_permission_anti_theft;
    public static int policy_permission_subtitle = R.string.policy_permission_subtitle;
    public static int policy_permissions_subtitle = R.string.policy_permissions_subtitle;
    public static int policy_subtitle = R.string.policy_subtitle;
    public static int policy_subtitle_Multiple = R.string.policy_subtitle_Multiple;
    public static int policy_type_antitheft = R.string.policy_type_antitheft;
    public static int policy_type_intruder = R.string.policy_type_intruder;
    public static int policy_type_parental_control = R.string.policy_type_parental_control;
    public static int policy_type_screentime = R.string.policy_type_screentime;
    public static int policy_type_youtube = R.string.policy_type_youtube;
    public static int policy_type_youubeshorts = R.string.policy_type_youubeshorts;
    public static int protects_you_against_any_fraudulent_url = R.string.protects_you_against_any_fraudulent_url;
    public static int safe_browsing_h = R.string.safe_browsing_h;
    public static int screen_time = R.string.screen_time;
    public static int screen_time_subtext = R.string.screen_time_subtext;

    private ButtonStringIds() {
    }
}
