package com.bratavio.platform;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratavio.core.ActivityMainBinding;
import com.bratavio.core.ActivityYoutubeSupervisionBinding;
import com.bratavio.core.SuccessScreenBinding;
import com.bratavio.core.AppPinActivityBinding;
import com.bratavio.core.ForgotPinActivityBinding;
import com.bratavio.core.FragmentGoogleSignInBinding;
import com.bratavio.core.FragmentWelcomeBinding;
import com.bratavio.core.PinChangeSuccessActivityBinding;
import com.bratavio.core.ActivityTermsAndConditionsBinding2;
import com.bratavio.core.ChoosePlanBinding;
import com.bratavio.core.ImageTextBinding;
import com.bratavio.core.OnboardingBinding;
import com.bratavio.core.OnboardingViewPagerBinding;
import com.bratavio.core.SplashScreenBinding2;
import com.bratavio.core.WelcomeFragmentBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * App-level mapper for the layouts of the program's start: maps each layout id, checked against
 * the tag on the inflated root view, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

    static {
        TAG_TO_LAYOUT.put("layout/activity_app_tour_0", R.layout.activity_app_tour);
        TAG_TO_LAYOUT.put("layout/activity_choose_plan_0", R.layout.activity_choose_plan);
        TAG_TO_LAYOUT.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
        TAG_TO_LAYOUT.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
        TAG_TO_LAYOUT.put("layout/activity_welcome_0", R.layout.activity_welcome);
        TAG_TO_LAYOUT.put("layout/app_tour_view_pager_sublist_0", R.layout.app_tour_view_pager_sublist);
        TAG_TO_LAYOUT.put("layout/activity_main_0", R.layout.activity_main);
        TAG_TO_LAYOUT.put("layout/activity_success_fail_result_0", R.layout.activity_success_fail_result);
        TAG_TO_LAYOUT.put("layout/app_pin_activity_0", R.layout.app_pin_activity);
        TAG_TO_LAYOUT.put("layout/forgot_pin_activity_0", R.layout.forgot_pin_activity);
        TAG_TO_LAYOUT.put("layout/fragment_google_sign_in_0", R.layout.fragment_google_sign_in);
        TAG_TO_LAYOUT.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
        TAG_TO_LAYOUT.put("layout/pin_change_success_activity_0", R.layout.pin_change_success_activity);
        TAG_TO_LAYOUT.put("layout/onboarding_view_pager_0", R.layout.onboarding_view_pager);
        TAG_TO_LAYOUT.put("layout/activity_youtube_supervision_0", R.layout.activity_youtube_supervision);
        TAG_TO_LAYOUT.put("layout/activity_safe_browsing_0", R.layout.activity_safe_browsing);
        TAG_TO_LAYOUT.put("layout/safe_browsing_list_view_0", R.layout.safe_browsing_list_view);
        TAG_TO_LAYOUT.put("layout/fragment_parental_control_info_0", R.layout.fragment_parental_control_info);
        TAG_TO_LAYOUT.put("layout/fragment_youtube_supervision_info_0", R.layout.fragment_youtube_supervision_info);
        TAG_TO_LAYOUT.put("layout/fragment_parental_control_0", R.layout.fragment_parental_control);
        TAG_TO_LAYOUT.put("layout/fragment_youtube_supervision_0", R.layout.fragment_youtube_supervision);
        TAG_TO_LAYOUT.put("layout/fragment_block_channel_and_videos_0", R.layout.fragment_block_channel_and_videos);
        TAG_TO_LAYOUT.put("layout/fragment_block_channels_0", R.layout.fragment_block_channels);
        TAG_TO_LAYOUT.put("layout/fragment_block_videos_0", R.layout.fragment_block_videos);
        TAG_TO_LAYOUT.put("layout/fragment_all_blocked_channel_and_videos_0", R.layout.fragment_all_blocked_channel_and_videos);
        TAG_TO_LAYOUT.put("layout/all_blocked_channel_and_video_adapter_list_item_0", R.layout.all_blocked_channel_and_video_adapter_list_item);
        TAG_TO_LAYOUT.put("layout/blocked_channel_list_item_0", R.layout.blocked_channel_list_item);
        TAG_TO_LAYOUT.put("layout/fragment_block_by_categories_0", R.layout.fragment_block_by_categories);
        TAG_TO_LAYOUT.put("layout/block_categories_list_item_0", R.layout.block_categories_list_item);
        TAG_TO_LAYOUT.put("layout/fragment_all_search_history_0", R.layout.fragment_all_search_history);
        TAG_TO_LAYOUT.put("layout/search_history_adapter_list_item_0", R.layout.search_history_adapter_list_item);
        TAG_TO_LAYOUT.put("layout/fragment_allowed_channel_and_videos_0", R.layout.fragment_allowed_channel_and_videos);
        TAG_TO_LAYOUT.put("layout/all_allowed_channel_and_video_adapter_list_item_0", R.layout.all_allowed_channel_and_video_adapter_list_item);
        TAG_TO_LAYOUT.put("layout/fragment_block_by_keyword_0", R.layout.fragment_block_by_keyword);
        TAG_TO_LAYOUT.put("layout/fragment_blocked_web_categories_0", R.layout.fragment_blocked_web_categories);
        TAG_TO_LAYOUT.put("layout/fragment_parental_control_create_account_0", R.layout.fragment_parental_control_create_account);
        TAG_TO_LAYOUT.put("layout/fragment_blocked_app_categories_0", R.layout.fragment_blocked_app_categories);
        TAG_TO_LAYOUT.put("layout/parental_control_app_web_list_0", R.layout.parental_control_app_web_list);
        TAG_TO_LAYOUT.put("layout/browser_item_list_0", R.layout.browser_item_list);
        TAG_TO_LAYOUT.put("layout/fragment_white_listed_u_r_ls_0", R.layout.fragment_white_listed_u_r_ls);
        TAG_TO_LAYOUT.put("layout/fragment_screen_time_info_0", R.layout.fragment_screen_time_info);
        TAG_TO_LAYOUT.put("layout/fragment_screen_time_0", R.layout.fragment_screen_time);
        TAG_TO_LAYOUT.put("layout/set_app_time_list_0", R.layout.set_app_time_list);
        TAG_TO_LAYOUT.put("layout/fragment_allowed_apps_0", R.layout.fragment_allowed_apps);
        TAG_TO_LAYOUT.put("layout/fragment_screen_time_report_0", R.layout.fragment_screen_time_report);
        TAG_TO_LAYOUT.put("layout/fragment_pattern_0", R.layout.fragment_pattern);
        TAG_TO_LAYOUT.put("layout/fragment_app_lock_setting_0", R.layout.fragment_app_lock_setting);
        TAG_TO_LAYOUT.put("layout/fragment_app_lock_info_0", R.layout.fragment_app_lock_info);
        TAG_TO_LAYOUT.put("layout/fragment_secure_delete_info_0", R.layout.fragment_secure_delete_info);
        TAG_TO_LAYOUT.put("layout/activity_safe_pe_0", R.layout.activity_safe_pe);
        TAG_TO_LAYOUT.put("layout/fragment_safe_pe_info_0", R.layout.fragment_safe_pe_info);
        TAG_TO_LAYOUT.put("layout/fragment_safe_pe_app_list_0", R.layout.fragment_safe_pe_app_list);
        TAG_TO_LAYOUT.put("layout/safe_pe_app_list_0", R.layout.safe_pe_app_list);
        TAG_TO_LAYOUT.put("layout/app_lock_on_app_install_activity_0", R.layout.app_lock_on_app_install_activity);
        TAG_TO_LAYOUT.put("layout/activity_data_breach_0", R.layout.activity_data_breach);
        TAG_TO_LAYOUT.put("layout/activity_anti_theft_0", R.layout.activity_anti_theft);
        TAG_TO_LAYOUT.put("layout/fragment_anti_theft_info_0", R.layout.fragment_anti_theft_info);
        TAG_TO_LAYOUT.put("layout/fragment_anti_theft_feature_0", R.layout.fragment_anti_theft_feature);
        TAG_TO_LAYOUT.put("layout/fragment_anti_theft_sign_up_0", R.layout.fragment_anti_theft_sign_up);
        TAG_TO_LAYOUT.put("layout/anti_theft_feature_list_item_0", R.layout.anti_theft_feature_list_item);
        TAG_TO_LAYOUT.put("layout/feature_details_list_0", R.layout.feature_details_list);
        TAG_TO_LAYOUT.put("layout/contact_list_items_0", R.layout.contact_list_items);
        TAG_TO_LAYOUT.put("layout/fragment_common_add_contact_0", R.layout.fragment_common_add_contact);
        TAG_TO_LAYOUT.put("layout/fragment_check_for_data_breach_0", R.layout.fragment_check_for_data_breach);
        TAG_TO_LAYOUT.put("layout/data_breach_found_list_view_0", R.layout.data_breach_found_list_view);
        TAG_TO_LAYOUT.put("layout/fragment_data_breach_found_0", R.layout.fragment_data_breach_found);
        TAG_TO_LAYOUT.put("layout/fragment_data_breach_searching_0", R.layout.fragment_data_breach_searching);
        TAG_TO_LAYOUT.put("layout/activity_meta_protect_signup_0", R.layout.activity_meta_protect_signup);
        TAG_TO_LAYOUT.put("layout/fragment_data_breach_result_status_success_0", R.layout.fragment_data_breach_result_status_success);
        TAG_TO_LAYOUT.put("layout/fragment_data_breach_steps_to_secure_data_0", R.layout.fragment_data_breach_steps_to_secure_data);
        TAG_TO_LAYOUT.put("layout/step_list_0", R.layout.step_list);
        TAG_TO_LAYOUT.put("layout/activity_intruder_0", R.layout.activity_intruder);
        TAG_TO_LAYOUT.put("layout/fragment_intruder_info_0", R.layout.fragment_intruder_info);
        TAG_TO_LAYOUT.put("layout/fragment_intruder_sign_up_0", R.layout.fragment_intruder_sign_up);
        TAG_TO_LAYOUT.put("layout/fragment_intruder_image_0", R.layout.fragment_intruder_image);
        TAG_TO_LAYOUT.put("layout/applocklist_0", R.layout.applocklist);
        TAG_TO_LAYOUT.put("layout/scan_status_view_0", R.layout.scan_status_view);
        TAG_TO_LAYOUT.put("layout/scan_status_view_for_ads_0", R.layout.scan_status_view_for_ads);
        TAG_TO_LAYOUT.put("layout/news_article_card_view_0", R.layout.news_article_card_view);
        TAG_TO_LAYOUT.put("layout/fragment_quick_heal_license_0", R.layout.fragment_quick_heal_license);
        TAG_TO_LAYOUT.put("layout/activity_phone_boost_0", R.layout.activity_phone_boost);
        TAG_TO_LAYOUT.put("layout/fragment_phone_boost_0", R.layout.fragment_phone_boost);
        TAG_TO_LAYOUT.put("layout/fragment_phone_boost_info_0", R.layout.fragment_phone_boost_info);
        TAG_TO_LAYOUT.put("layout/fragment_phone_boost_junk_0", R.layout.fragment_phone_boost_junk);
        TAG_TO_LAYOUT.put("layout/fragment_phone_boost_junk_clear_0", R.layout.fragment_phone_boost_junk_clear);
        TAG_TO_LAYOUT.put("layout/fragment_phone_boost_result_0", R.layout.fragment_phone_boost_result);
        TAG_TO_LAYOUT.put("layout/fragment_phone_boost_everything_alright_0", R.layout.fragment_phone_boost_everything_alright);
        TAG_TO_LAYOUT.put("layout/fragment_wi_fi_security_0", R.layout.fragment_wi_fi_security);
        TAG_TO_LAYOUT.put("layout/fragment_wifi_security_info_0", R.layout.fragment_wifi_security_info);
        TAG_TO_LAYOUT.put("layout/fragment_antispyware_0", R.layout.fragment_antispyware);
        TAG_TO_LAYOUT.put("layout/fragment_antispyware_info_0", R.layout.fragment_antispyware_info);
        TAG_TO_LAYOUT.put("layout/antispyware_feature_item_0", R.layout.antispyware_feature_item);
        TAG_TO_LAYOUT.put("layout/fragment_playstore_app_advisor_status_0", R.layout.fragment_playstore_app_advisor_status);
        TAG_TO_LAYOUT.put("layout/fragment_playstore_app_advisor_info_0", R.layout.fragment_playstore_app_advisor_info);
        TAG_TO_LAYOUT.put("layout/fragment_applications_info_page_0", R.layout.fragment_applications_info_page);
        TAG_TO_LAYOUT.put("layout/fragment_scan_info_0", R.layout.fragment_scan_info);
        TAG_TO_LAYOUT.put("layout/fragment_full_scan_result_0", R.layout.fragment_full_scan_result);
        TAG_TO_LAYOUT.put("layout/fragment_threat_report_0", R.layout.fragment_threat_report);
        TAG_TO_LAYOUT.put("layout/threat_data_card_0", R.layout.threat_data_card);
        TAG_TO_LAYOUT.put("layout/activity_battery_saver_0", R.layout.activity_battery_saver);
        TAG_TO_LAYOUT.put("layout/fragment_battery_saver_0", R.layout.fragment_battery_saver);
        TAG_TO_LAYOUT.put("layout/fragment_battery_saver_info_0", R.layout.fragment_battery_saver_info);
        TAG_TO_LAYOUT.put("layout/activity_wifi_security_0", R.layout.activity_wifi_security);
        TAG_TO_LAYOUT.put("layout/activity_antispyware_0", R.layout.activity_antispyware);
        TAG_TO_LAYOUT.put("layout/fragment_global_settings_0", R.layout.fragment_global_settings);
        TAG_TO_LAYOUT.put("layout/fragment_general_setting_0", R.layout.fragment_general_setting);
        TAG_TO_LAYOUT.put("layout/global_setting_item_0", R.layout.global_setting_item);
        TAG_TO_LAYOUT.put("layout/activity_status_0", R.layout.activity_status);
        TAG_TO_LAYOUT.put("layout/status_view_component_0", R.layout.status_view_component);
        TAG_TO_LAYOUT.put("layout/list_launcher_view_0", R.layout.list_launcher_view);
        TAG_TO_LAYOUT.put("layout/activity_privacy_advisor_0", R.layout.activity_privacy_advisor);
        TAG_TO_LAYOUT.put("layout/fragment_privacy_advisor_0", R.layout.fragment_privacy_advisor);
        TAG_TO_LAYOUT.put("layout/fragment_privacy_advisor_info_0", R.layout.fragment_privacy_advisor_info);
        TAG_TO_LAYOUT.put("layout/category_list_0", R.layout.category_list);
        TAG_TO_LAYOUT.put("layout/fragment_application_permission_details_0", R.layout.fragment_application_permission_details);
        TAG_TO_LAYOUT.put("layout/activity_notification_0", R.layout.activity_notification);
        TAG_TO_LAYOUT.put("layout/fragment_notification_0", R.layout.fragment_notification);
        TAG_TO_LAYOUT.put("layout/fragment_all_notification_0", R.layout.fragment_all_notification);
        TAG_TO_LAYOUT.put("layout/fragment_announcement_notification_0", R.layout.fragment_announcement_notification);
        TAG_TO_LAYOUT.put("layout/fragment_news_notification_0", R.layout.fragment_news_notification);
        TAG_TO_LAYOUT.put("layout/fragment_offer_notification_0", R.layout.fragment_offer_notification);
        TAG_TO_LAYOUT.put("layout/fragment_survey_notification_0", R.layout.fragment_survey_notification);
        TAG_TO_LAYOUT.put("layout/notification_list_item_0", R.layout.notification_list_item);
        TAG_TO_LAYOUT.put("layout/offer_item_display_0", R.layout.offer_item_display);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null || !Integer.valueOf(layoutId).equals(TAG_TO_LAYOUT.get(tag))) {
            if (TAG_TO_LAYOUT.containsValue(layoutId)) {
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
            }
            return null;
        }
        switch ((String) tag) {
            case "layout/activity_app_tour_0":
                return new OnboardingBinding(component, view);
            case "layout/activity_choose_plan_0":
                return new ChoosePlanBinding(component, view);
            case "layout/activity_splash_screen_0":
                return new SplashScreenBinding2(component, view);
            case "layout/activity_terms_and_conditions_0":
                return new ActivityTermsAndConditionsBinding2(component, view);
            case "layout/activity_welcome_0":
                return new WelcomeFragmentBinding(component, view);
            case "layout/app_tour_view_pager_sublist_0":
                return new ImageTextBinding(component, view);
            case "layout/activity_main_0":
                return new ActivityMainBinding(component, view);
            case "layout/activity_success_fail_result_0":
                return new SuccessScreenBinding(component, view);
            case "layout/app_pin_activity_0":
                return new AppPinActivityBinding(component, view);
            case "layout/forgot_pin_activity_0":
                return new ForgotPinActivityBinding(component, view);
            case "layout/fragment_google_sign_in_0":
                return new FragmentGoogleSignInBinding(component, view);
            case "layout/fragment_welcome_0":
                return new FragmentWelcomeBinding(component, view);
            case "layout/pin_change_success_activity_0":
                return new PinChangeSuccessActivityBinding(component, view);
            case "layout/onboarding_view_pager_0":
                return new OnboardingViewPagerBinding(component, view);
            case "layout/activity_youtube_supervision_0":
                return new ActivityYoutubeSupervisionBinding(component, view);
            case "layout/activity_safe_browsing_0":
                return new com.bratavio.core.ActivitySafeBrowsingBindingImpl(component, view);
            case "layout/safe_browsing_list_view_0":
                return new com.bratavio.core.HeaderBinding(component, view);
            case "layout/fragment_parental_control_info_0":
                return new com.bratavio.core.FragmentParentalControlInfoBindingImpl(component, view);
            case "layout/fragment_parental_control_0":
                return new com.bratavio.core.ParentalControlBinding4Impl(component, view);
            case "layout/fragment_youtube_supervision_0":
                return new com.bratavio.core.YoutubeSupervisionFragmentBindingImpl(component, view);
            case "layout/fragment_block_channel_and_videos_0":
                return new com.bratavio.core.SearchFragmentBinding(component, view);
            case "layout/fragment_block_channels_0":
                return new com.bratavio.core.BlockChannelListBinding2(component, view);
            case "layout/fragment_block_videos_0":
                return new com.bratavio.core.BlockVideosFragmentBinding(component, view);
            case "layout/fragment_all_blocked_channel_and_videos_0":
                return new com.bratavio.core.FragmentAllBlockedChannelAndVideosBinding(component, view);
            case "layout/all_blocked_channel_and_video_adapter_list_item_0":
                return new com.bratavio.core.AllBlockedChannelAndVideoAdapterListItemBinding(component, view);
            case "layout/blocked_channel_list_item_0":
                return new com.bratavio.core.BlockedItemBinding(component, view);
            case "layout/fragment_block_by_categories_0":
                return new com.bratavio.core.BlockChannelsBinding(component, view);
            case "layout/block_categories_list_item_0":
                return new com.bratavio.core.BlockedItemBinding2(component, view);
            case "layout/fragment_all_search_history_0":
                return new com.bratavio.core.FragmentAllSearchHistoryBindingImpl(component, view);
            case "layout/search_history_adapter_list_item_0":
                return new com.bratavio.core.SearchHistoryAdapterListItemBinding(component, view);
            case "layout/fragment_allowed_channel_and_videos_0":
                return new com.bratavio.core.AppListBinding(component, view);
            case "layout/all_allowed_channel_and_video_adapter_list_item_0":
                return new com.bratavio.core.AllAllowedChannelAndVideoAdapterListItemBinding(component, view);
            case "layout/fragment_block_by_keyword_0":
                return new com.bratavio.core.FragmentBlockByKeywordBindingImpl(component, view);
            case "layout/fragment_blocked_web_categories_0":
                return new com.bratavio.core.FragmentBlockedWebCategoriesBindingImpl(component, view);
            case "layout/fragment_parental_control_create_account_0":
                return new com.bratavio.core.ParentalControlCreateAccountBindingImpl(component, view);
            case "layout/fragment_blocked_app_categories_0":
                return new com.bratavio.core.BlockedAppCategoriesBindingImpl(component, view);
            case "layout/parental_control_app_web_list_0":
                return new com.bratavio.core.ParentalControlAppListBindingImpl(component, view);
            case "layout/browser_item_list_0":
                return new com.bratavio.core.AllowedTextBinding((com.bratavio.core.BindingComponent) component, view);
            case "layout/fragment_white_listed_u_r_ls_0":
                return new com.bratavio.core.AllowedWebBinding(component, view);
            case "layout/fragment_youtube_supervision_info_0":
                return new com.bratavio.core.AlertCameraMicrophoneBinding(component, view);
            case "layout/fragment_screen_time_info_0":
                return new com.bratavio.core.LockedScreenBinding(component, view);
            case "layout/fragment_screen_time_0":
                return new com.bratavio.core.ScreenTimeBindingImpl(component, view);
            case "layout/set_app_time_list_0":
                return new com.bratavio.core.SetAppTimeListBindingImpl(component, view);
            case "layout/fragment_allowed_apps_0":
                return new com.bratavio.core.AllowedAppsBinding(component, view);
            case "layout/fragment_screen_time_report_0":
                return new com.bratavio.core.ScreenTimeBinding(component, view);
            case "layout/fragment_pattern_0":
                return new com.bratavio.core.QhPatternLockBinding(component, view);
            case "layout/fragment_app_lock_setting_0":
                return new com.bratavio.core.UnlockOptionsBinding(component, view);
            case "layout/activity_safe_pe_0":
                return new com.bratavio.core.SafePeFragmentBinding(component, view);
            case "layout/fragment_safe_pe_info_0":
                return new com.bratavio.core.PremiumInfoBinding(component, view);
            case "layout/fragment_safe_pe_app_list_0":
                return new com.bratavio.core.FragmentSafePeAppListBindingImpl(component, view);
            case "layout/safe_pe_app_list_0":
                return new com.bratavio.core.NewAppInstalledBinding(component, view);
            case "layout/fragment_secure_delete_info_0":
                return new com.bratavio.core.InfoImageBinding(component, view);
            case "layout/fragment_app_lock_info_0":
                return new com.bratavio.core.AppLockInfoBinding(component, view);
            case "layout/app_lock_on_app_install_activity_0":
                return new com.bratavio.core.ConstraintDataBinding(component, view);
            case "layout/activity_anti_theft_0":
                return new com.bratavio.core.AntiTheftFragmentBinding(component, view);
            case "layout/fragment_anti_theft_info_0":
                return new com.bratavio.core.TabPagerBinding(component, view);
            case "layout/fragment_anti_theft_feature_0":
                return new com.bratavio.core.AntiTheftFeatureBindingImpl(component, view);
            case "layout/fragment_anti_theft_sign_up_0":
                return new com.bratavio.core.EmergencyContactFormBinding(component, view);
            case "layout/anti_theft_feature_list_item_0":
                return new com.bratavio.core.HorizontalLayoutBinding(component, view);
            case "layout/feature_details_list_0":
                return new com.bratavio.core.IntruderItemBinding(component, view);
            case "layout/contact_list_items_0":
                return new com.bratavio.core.CardStatusBinding(component, view);
            case "layout/fragment_common_add_contact_0":
                return new com.bratavio.core.ContactListBinding(component, view);
            case "layout/activity_data_breach_0":
                return new com.bratavio.core.DataBreachFragmentBinding(component, view);
            case "layout/fragment_check_for_data_breach_0":
                return new com.bratavio.core.EmailCheckBinding(component, view);
            case "layout/data_breach_found_list_view_0":
                return new com.bratavio.core.ExpandableBreachBinding(component, view);
            case "layout/fragment_data_breach_found_0":
                return new com.bratavio.core.BreachesLayoutBindingImpl(component, view);
            case "layout/fragment_data_breach_searching_0":
                return new com.bratavio.core.FragmentDataBreachSearchingBindingImpl(component, view);
            case "layout/activity_meta_protect_signup_0":
                return new com.bratavio.core.EmergencyContactsBinding(component, view);
            case "layout/fragment_data_breach_result_status_success_0":
                return new com.bratavio.core.DataBreachBinding(component, view);
            case "layout/fragment_data_breach_steps_to_secure_data_0":
                return new com.bratavio.core.StepsLayoutBinding(component, view);
            case "layout/step_list_0":
                return new com.bratavio.core.StepListBindingImpl(component, view);
            case "layout/activity_intruder_0":
                return new com.bratavio.core.IntruderFragmentBinding(component, view);
            case "layout/fragment_intruder_info_0":
                return new com.bratavio.core.PremiumUpgradeBinding(component, view);
            case "layout/fragment_intruder_sign_up_0":
                return new com.bratavio.core.EmailEntryBinding2(component, view);
            case "layout/fragment_intruder_image_0":
                return new com.bratavio.core.IntruderImageBindingImpl(component, view);
            case "layout/applocklist_0":
                return new com.bratavio.core.LockBinding(component, view);
            case "layout/scan_status_view_0":
                return new com.bratavio.core.ScanStatusViewBinding2(component, view);
            case "layout/scan_status_view_for_ads_0":
                return new com.bratavio.core.NativeAdsBinding3(component, view);
            case "layout/news_article_card_view_0":
                return new com.bratavio.core.NewsArticleCardViewBinding(component, view);
            case "layout/fragment_quick_heal_license_0":
                return new com.bratavio.core.WebViewBinding(component, view);
            case "layout/activity_phone_boost_0":
                return new com.bratavio.core.PhoneBoostBinding(component, view);
            case "layout/fragment_phone_boost_0":
                return new com.bratavio.core.FragmentPhoneBoostBinding(component, view);
            case "layout/fragment_phone_boost_info_0":
                return new com.bratavio.core.StartBoostBinding(component, view);
            case "layout/fragment_phone_boost_junk_0":
                return new com.bratavio.core.JunkCleanerBinding(component, view);
            case "layout/fragment_phone_boost_junk_clear_0":
                return new com.bratavio.core.MemoryCleanBinding(component, view);
            case "layout/fragment_phone_boost_result_0":
                return new com.bratavio.core.MemoryCleanBinding2(component, view);
            case "layout/fragment_phone_boost_everything_alright_0":
                return new com.bratavio.core.MemoryCleanedBinding(component, view);
            case "layout/fragment_wi_fi_security_0":
                return new com.bratavio.core.FragmentWiFiSecurityBinding(component, view);
            case "layout/fragment_wifi_security_info_0":
                return new com.bratavio.core.WifiSecurityInfoBinding(component, view);
            case "layout/fragment_antispyware_0":
                return new com.bratavio.core.FeatureScreenBinding(component, view);
            case "layout/fragment_antispyware_info_0":
                return new com.bratavio.core.AlertCameraMicBinding(component, view);
            case "layout/antispyware_feature_item_0":
                return new com.bratavio.core.ItemBaseBinding(component, view);
            case "layout/fragment_playstore_app_advisor_status_0":
                return new com.bratavio.core.PlayStoreAdvisorBinding(component, view);
            case "layout/fragment_playstore_app_advisor_info_0":
                return new com.bratavio.core.PlayStoreAppAdvisorDetailBinding(component, view);
            case "layout/fragment_applications_info_page_0":
                return new com.bratavio.core.FragmentApplicationsInfoPageBinding(component, view);
            case "layout/fragment_scan_info_0":
                return new com.bratavio.core.ScanInfoBinding(component, view);
            case "layout/fragment_full_scan_result_0":
                return new com.bratavio.core.FragmentFullScanResultBinding(component, view);
            case "layout/fragment_threat_report_0":
                return new com.bratavio.core.FragmentThreatReportBinding(component, view);
            case "layout/threat_data_card_0":
                return new com.bratavio.core.ThreatDataCardBinding(component, view);
            case "layout/activity_battery_saver_0":
                return new com.bratavio.core.ActivityBatterySaverBindingImpl(component, view);
            case "layout/fragment_battery_saver_0":
                return new com.bratavio.core.BatterySaverBinding(component, view);
            case "layout/fragment_battery_saver_info_0":
                return new com.bratavio.core.BatterySaverInfoBindingImpl(component, view);
            case "layout/activity_wifi_security_0":
                return new com.bratavio.core.WifiSecurityBinding(component, view);
            case "layout/activity_antispyware_0":
                return new com.bratavio.core.AntispywareActivityBindingImpl(component, view);
            case "layout/fragment_global_settings_0":
                return new com.bratavio.core.GlobalSettingsBinding(component, view);
            case "layout/fragment_general_setting_0":
                return new com.bratavio.core.GeneralSettingBindingImpl(component, view);
            case "layout/global_setting_item_0":
                return new com.bratavio.core.SettingCardBinding(component, view);
            case "layout/activity_status_0":
                return new com.bratavio.core.ActivityStatusBinding(component, view);
            case "layout/status_view_component_0":
                return new com.bratavio.core.StatusViewComponentBinding(component, view);
            case "layout/list_launcher_view_0":
                return new com.bratavio.core.ItemInfoBinding(component, view);
            case "layout/activity_privacy_advisor_0":
                return new com.bratavio.core.PrivacyAdvisorBinding(component, view);
            case "layout/fragment_privacy_advisor_0":
                return new com.bratavio.core.ChartBinding(component, view);
            case "layout/fragment_privacy_advisor_info_0":
                return new com.bratavio.core.FragmentPrivacyAdvisorInfoBinding2(component, view);
            case "layout/category_list_0":
                return new com.bratavio.core.CategoryListBinding3(component, view);
            case "layout/fragment_application_permission_details_0":
                return new com.bratavio.core.PermissionDialogBinding(component, view);
            case "layout/activity_notification_0":
                return new com.bratavio.core.NotificationFragmentBinding(component, view);
            case "layout/fragment_notification_0":
                return new com.bratavio.core.NotificationBindingImpl(component, view);
            case "layout/fragment_all_notification_0":
                return new com.bratavio.core.NotificationListBinding(component, view);
            case "layout/fragment_announcement_notification_0":
                return new com.bratavio.core.AnnouncementsLayoutBinding(component, view);
            case "layout/fragment_news_notification_0":
                return new com.bratavio.core.FragmentNewsBinding(component, view);
            case "layout/fragment_offer_notification_0":
                return new com.bratavio.core.OfferNotificationBindingImpl(component, view);
            case "layout/fragment_survey_notification_0":
                return new com.bratavio.core.SurveyNotificationBindingImpl(component, view);
            case "layout/notification_list_item_0":
                return new com.bratavio.core.NotificationListItemBindingImpl(component, view);
            case "layout/offer_item_display_0":
                return new com.bratavio.core.OfferBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // These layouts declare no variables.
        return null;
    }
}
