/*
 * Resolves Android data binding layout resource ids to the binding classes that wrap an inflated
 * layout, so the data binding runtime can obtain a ViewDataBinding for a root view. A static
 * SparseIntArray maps each of 66 layout ids to a code from 1 to 66. getDataBinder looks up the
 * code, requires the root view to carry a tag, and picks one of two factory methods by splitting
 * the codes into groups of 50. Each factory checks that the tag string names the expected layout
 * file before constructing the binding, and throws if it does not. The table is filled once in the
 * static initializer and only read afterwards, and collectDependencies supplies the mappers of
 * other modules.
 */
package com.bratavio.platform.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.FragmentScoreInfoBinding;
import com.bratavio.core.FragmentWelcomeBinding;
import com.bratavio.core.OnboardingViewPagerBinding;
import com.bratavio.core.ToolbarFragmentBinding;
import com.bratavio.core.TransferOwnershipBinding;
import com.bratavio.core.ProtectionListItemBinding;
import com.bratavio.core.LicenceDetailsBinding2;
import com.bratavio.core.FragmentUpgradeBinding;
import com.bratavio.core.ScoreBinding;
import com.bratavio.core.ToolbarFragmentBinding2;
import com.bratavio.core.OfferBannerBinding;
import com.bratavio.core.ActivityMainBinding;
import androidx.databinding.DataBinderMapper;
import com.bratavio.core.BatteryRangeBinding;
import com.bratavio.core.ListLayoutBinding;
import com.bratavio.core.ProductKeyFragmentBinding;
import com.bratavio.core.SplashScreenBinding2;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.CardViewComponentBinding;
import com.bratavio.core.PremiumPlansBinding;
import com.bratavio.core.DeviceRadioBinding;
import com.bratavio.core.FragmentFeaturesBinding2;
import com.bratavio.core.ProtectionListBinding;
import com.bratavio.core.OnboardingBinding;
import com.bratavio.core.ActivityStatusBinding;
import com.bratavio.core.AboutListItemBinding;
import com.bratavio.core.LicenseDetailsBinding;
import com.bratavio.core.FragmentPermissionBinding;
import com.bratavio.core.FragmentPurchaseDetailsBinding2;
import com.bratavio.core.ResultStatusComponentBinding;
import com.bratavio.core.AboutBinding;
import com.bratavio.core.FragmentUpgradeToPremiumFeatureDetailsBinding;
import com.bratavio.core.FeatureListItemCardBinding;
import com.bratavio.core.ScoreTaskListItemBinding;
import com.bratavio.core.BreachOptionBinding;
import com.bratavio.core.FragmentPurchaseErrorBinding;
import com.bratavio.core.ChoosePlanBinding;
import com.bratavio.core.PremiumPurchaseBinding;
import com.bratavio.core.ProceedButtonBinding;
import com.bratavio.core.ActivityTermsAndConditionsBinding2;
import com.bratavio.core.RadioItemBinding;
import com.bratavio.core.PrepaidPlansBinding;
import com.bratavio.core.FragmentUserDetailsBinding;
import com.bratavio.core.WebViewBinding;
import com.bratavio.core.FragmentTermsAndConditionsBinding;
import com.bratavio.core.NativeAdsBinding;
import com.bratavio.core.ContactListBinding;
import com.bratavio.core.PrivacyInfoBinding;
import com.bratavio.core.ScanStatusViewBinding2;
import com.bratavio.core.ActivityUpgradeBinding;
import com.bratavio.core.ScanStatusViewV28Binding;
import com.bratavio.core.FeatureSubItemListCardBinding;
import com.bratavio.core.NewsArticleCardViewBinding;
import com.bratavio.core.ScoreRangeBinding;
import com.bratavio.core.FragmentContinueFreeVersionBinding;
import com.bratavio.core.FragmentHomeBinding;
import com.bratavio.core.FragmentRegistrationCompleteBinding;
import com.bratavio.core.ActivityUpgradeToPremiumBinding;
import com.bratavio.core.CardStatusBinding;
import com.bratavio.core.NativeAdsBinding3;
import com.bratavio.core.FragmentScoreBinding;
import com.bratavio.core.LayoutIds;
import com.bratavio.core.ImageTextBinding;
import com.bratavio.core.FaqItemBinding;
import com.bratavio.core.LoginBinding;
import com.bratavio.core.WelcomeFragmentBinding;
import com.bratavio.core.FaqsFragmentBinding;
import com.bratavio.core.HelpFragmentBinding;
import com.bratavio.core.FragmentOnBoardingInfoBinding;
import com.bratavio.core.ActivityScoreBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module's layouts. The runtime calls getDataBinder with a layout id and a root
 * view, and layouts not in this mapper's table come back as null. It holds no instance state, so
 * separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a private code. The capacity of 66 equals the number of entries
     * put below. A missing key reads as 0, which is why codes start at 1: getDataBinder treats 0
     * as a layout that does not belong here.
     */
    private static final SparseIntArray layoutIdToCode = new SparseIntArray(66);

    static {
        // Codes run consecutively from 1 in alphabetical order of layout name, and each code is
        // also a case label in createFirstGroupBinding or createSecondGroupBinding. Changing a
        // code here without moving its case sends the layout to the wrong binding or to null.
        // SparseIntArray.put with a repeated layout id would overwrite the earlier code, so each
        // id must appear only once.
        layoutIdToCode.put(LayoutIds.about_list_item, 1);
        layoutIdToCode.put(LayoutIds.activity_about, 2);
        layoutIdToCode.put(LayoutIds.activity_app_tour, 3);
        layoutIdToCode.put(LayoutIds.activity_choose_plan, 4);
        layoutIdToCode.put(LayoutIds.activity_help_and_support, 5);
        layoutIdToCode.put(LayoutIds.activity_licence_details, 6);
        layoutIdToCode.put(LayoutIds.activity_main, 7);
        layoutIdToCode.put(LayoutIds.activity_registration_via_otp, 8);
        layoutIdToCode.put(LayoutIds.activity_score, 9);
        layoutIdToCode.put(LayoutIds.activity_splash_screen, 10);
        layoutIdToCode.put(LayoutIds.activity_status, 11);
        layoutIdToCode.put(LayoutIds.activity_terms_and_conditions, 12);
        layoutIdToCode.put(LayoutIds.activity_upgrade, 13);
        layoutIdToCode.put(LayoutIds.activity_upgrade_to_premium, 14);
        layoutIdToCode.put(LayoutIds.activity_welcome, 15);
        layoutIdToCode.put(LayoutIds.app_tour_view_pager_sublist, 16);
        layoutIdToCode.put(LayoutIds.card_view_component, 17);
        layoutIdToCode.put(LayoutIds.contact_list_items, 18);
        layoutIdToCode.put(LayoutIds.device_score_component, 19);
        layoutIdToCode.put(LayoutIds.faqs_child_list, 20);
        layoutIdToCode.put(LayoutIds.faqs_parent_list, 21);
        layoutIdToCode.put(LayoutIds.feature_list_item_card, 22);
        layoutIdToCode.put(LayoutIds.feature_sub_item_ad_card, 23);
        layoutIdToCode.put(LayoutIds.feature_sub_item_list_card, 24);
        layoutIdToCode.put(LayoutIds.feedback_suggestion_list_item, 25);
        layoutIdToCode.put(LayoutIds.fragment_about, 26);
        layoutIdToCode.put(LayoutIds.fragment_choose_plan, 27);
        layoutIdToCode.put(LayoutIds.fragment_common_add_contact, 28);
        layoutIdToCode.put(LayoutIds.fragment_continue_free_version, 29);
        layoutIdToCode.put(LayoutIds.fragment_feature_sub_list, 30);
        layoutIdToCode.put(LayoutIds.fragment_features, 31);
        layoutIdToCode.put(LayoutIds.fragment_home, 32);
        layoutIdToCode.put(LayoutIds.fragment_license_details, 33);
        // Example: fragment_on_boarding_info gets code 34, and (34 - 1) / 50 = 0, so it is built
        // in createFirstGroupBinding.
        layoutIdToCode.put(LayoutIds.fragment_on_boarding_info, 34);
        layoutIdToCode.put(LayoutIds.fragment_permission, 35);
        layoutIdToCode.put(LayoutIds.fragment_product_key, 36);
        layoutIdToCode.put(LayoutIds.fragment_protection, 37);
        layoutIdToCode.put(LayoutIds.fragment_purchase_details, 38);
        layoutIdToCode.put(LayoutIds.fragment_purchase_error, 39);
        layoutIdToCode.put(LayoutIds.fragment_purchase_successful, 40);
        layoutIdToCode.put(LayoutIds.fragment_quick_heal_license, 41);
        layoutIdToCode.put(LayoutIds.fragment_registration_complete, 42);
        layoutIdToCode.put(LayoutIds.fragment_registration_otp, 43);
        layoutIdToCode.put(LayoutIds.fragment_score, 44);
        layoutIdToCode.put(LayoutIds.fragment_score_faqs, 45);
        layoutIdToCode.put(LayoutIds.fragment_score_info, 46);
        layoutIdToCode.put(LayoutIds.fragment_terms_and_conditions, 47);
        layoutIdToCode.put(LayoutIds.fragment_transfer_ownership, 48);
        layoutIdToCode.put(LayoutIds.fragment_upgrade, 49);
        // Code 50 is the last of the first group: (50 - 1) / 50 = 0, so
        // fragment_upgrade_to_premium is still built in createFirstGroupBinding.
        layoutIdToCode.put(LayoutIds.fragment_upgrade_to_premium, 50);
        // Code 51 starts the second group: (51 - 1) / 50 = 1, so this layout and every later one
        // are built in createSecondGroupBinding.
        layoutIdToCode.put(LayoutIds.fragment_upgrade_to_premium_feature_details, 51);
        layoutIdToCode.put(LayoutIds.fragment_upgrade_to_premium_gpe, 52);
        layoutIdToCode.put(LayoutIds.fragment_user_details, 53);
        layoutIdToCode.put(LayoutIds.fragment_user_experience, 54);
        layoutIdToCode.put(LayoutIds.fragment_welcome, 55);
        layoutIdToCode.put(LayoutIds.list_playstore_purchase_view, 56);
        layoutIdToCode.put(LayoutIds.news_article_card_view, 57);
        layoutIdToCode.put(LayoutIds.onboarding_view_pager, 58);
        layoutIdToCode.put(LayoutIds.protection_list_item, 59);
        layoutIdToCode.put(LayoutIds.result_status_component, 60);
        layoutIdToCode.put(LayoutIds.scan_status_view, 61);
        layoutIdToCode.put(LayoutIds.scan_status_view_for_ads, 62);
        layoutIdToCode.put(LayoutIds.score_range_layout, 63);
        layoutIdToCode.put(LayoutIds.score_task_list_item, 64);
        layoutIdToCode.put(LayoutIds.transfer_ownership_device_list, 65);
        // The highest code is 66. A layout added as 67 would still fall in the second group,
        // because (67 - 1) / 50 = 1, but it would need a case there. Code 101 would give group 2,
        // which getDataBinder has no case for, so that layout would get null.
        layoutIdToCode.put(LayoutIds.upgrade_premium_features_list, 66);
    }

    /**
     * Builds bindings for codes 51 to 66. It is called from getDataBinder only after the tag is
     * known to be non-null. For a code in range, the tag must equal the exact string listed for
     * that layout; otherwise an IllegalArgumentException names the layout and the tag received. A
     * code with no case here falls out of the switch.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // The switch is on the private code, not on the resource id, so these case labels do not
        // depend on the numbers the resource ids in LayoutIds receive.
        switch (localizedLayoutId) {
            case 51: {
                // The tag has the form layout/<layout name>_0 and records which layout file the
                // root view came from. String.equals returns false for a non-String tag or a
                // different string, so only an exact match builds the binding.
                if ("layout/fragment_upgrade_to_premium_feature_details_0".equals(tag)) {
                    return new FragmentUpgradeToPremiumFeatureDetailsBinding(bindingComponent, view);
                }
                // The message appends the tag through string concatenation, so a non-String tag
                // shows up by its toString value.
                throw new IllegalArgumentException("The tag for fragment_upgrade_to_premium_feature_details is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fragment_upgrade_to_premium_gpe_0".equals(tag)) {
                    // For fragment_upgrade_to_premium_gpe the class built is
                    // PremiumPurchaseBinding. As in several cases here, the binding class name
                    // does not follow the layout name, so read the pairing from this switch rather
                    // than inferring it.
                    return new PremiumPurchaseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upgrade_to_premium_gpe is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fragment_user_details_0".equals(tag)) {
                    return new FragmentUserDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fragment_user_experience_0".equals(tag)) {
                    return new PrivacyInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_experience is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/fragment_welcome_0".equals(tag)) {
                    return new FragmentWelcomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/list_playstore_purchase_view_0".equals(tag)) {
                    return new BreachOptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_playstore_purchase_view is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/news_article_card_view_0".equals(tag)) {
                    return new NewsArticleCardViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for news_article_card_view is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/onboarding_view_pager_0".equals(tag)) {
                    return new OnboardingViewPagerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_view_pager is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/protection_list_item_0".equals(tag)) {
                    return new ProtectionListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for protection_list_item is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/result_status_component_0".equals(tag)) {
                    return new ResultStatusComponentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for result_status_component is invalid. Received: " + tag);
            }
            // scan_status_view has two variants that share code 61. The folder part of the tag,
            // layout-v28 or layout, tells which file was inflated, and each variant gets its own
            // binding class.
            case 61: {
                // The layout-v28 tag is tested first. The two strings differ, so either order
                // gives the same result, and a tag matching neither reaches the throw below.
                if ("layout-v28/scan_status_view_0".equals(tag)) {
                    return new ScanStatusViewV28Binding(bindingComponent, view);
                }
                // Example: a root tagged "layout/scan_status_view_0" fails the first test and
                // builds ScanStatusViewBinding2, while one tagged "layout-v28/scan_status_view_0"
                // builds ScanStatusViewV28Binding.
                if ("layout/scan_status_view_0".equals(tag)) {
                    return new ScanStatusViewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for scan_status_view is invalid. Received: " + tag);
            }
            case 62: {
                // scan_status_view_for_ads (code 62) builds NativeAdsBinding3, which is a
                // different class from the NativeAdsBinding built for code 23 in the first group.
                if ("layout/scan_status_view_for_ads_0".equals(tag)) {
                    return new NativeAdsBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for scan_status_view_for_ads is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/score_range_layout_0".equals(tag)) {
                    return new BatteryRangeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for score_range_layout is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/score_task_list_item_0".equals(tag)) {
                    return new ScoreTaskListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for score_task_list_item is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/transfer_ownership_device_list_0".equals(tag)) {
                    return new DeviceRadioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for transfer_ownership_device_list is invalid. Received: " + tag);
            }
            // Code 66 is the highest in the table, so this is the last case. A new layout with
            // code 67 would need its case added here.
            case 66: {
                if ("layout/upgrade_premium_features_list_0".equals(tag)) {
                    return new OfferBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upgrade_premium_features_list is invalid. Received: " + tag);
            }
        }
        // Reached for any code outside 51 to 66; getDataBinder passes this null on to its caller.
        return null;
    }

    /**
     * Builds bindings for codes 1 to 50 the same way as createSecondGroupBinding. It matches the
     * exact tag string for the code and constructs the binding from the component and root view,
     * or throws IllegalArgumentException naming the layout and the received tag. It is called only
     * from getDataBinder, with a non-null tag.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 1: {
                // Example: layout about_list_item has code 1. A root view tagged
                // "layout/about_list_item_0" yields an AboutListItemBinding, while any other tag,
                // such as one for a different layout, reaches the throw below.
                if ("layout/about_list_item_0".equals(tag)) {
                    return new AboutListItemBinding(bindingComponent, view);
                }
                // Throwing instead of returning null means a tag mismatch for a known layout is
                // never confused with a layout this mapper does not handle.
                throw new IllegalArgumentException("The tag for about_list_item is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_about_0".equals(tag)) {
                    // activity_about is bound by ToolbarFragmentBinding. Class names here are not
                    // derived from layout names, so check the case when tracing which class wraps
                    // a given layout.
                    return new ToolbarFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_app_tour_0".equals(tag)) {
                    return new OnboardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_tour is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_choose_plan_0".equals(tag)) {
                    return new ChoosePlanBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_plan is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_help_and_support_0".equals(tag)) {
                    return new HelpFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_help_and_support is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_licence_details_0".equals(tag)) {
                    return new LicenceDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_licence_details is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_registration_via_otp_0".equals(tag)) {
                    // activity_registration_via_otp uses ToolbarFragmentBinding2, a class separate
                    // from the ToolbarFragmentBinding built for activity_about under code 2.
                    return new ToolbarFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_registration_via_otp is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_score_0".equals(tag)) {
                    return new ActivityScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_splash_screen_0".equals(tag)) {
                    return new SplashScreenBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_status_0".equals(tag)) {
                    return new ActivityStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_status is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_terms_and_conditions_0".equals(tag)) {
                    return new ActivityTermsAndConditionsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_upgrade_0".equals(tag)) {
                    return new ActivityUpgradeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_upgrade_to_premium_0".equals(tag)) {
                    return new ActivityUpgradeToPremiumBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upgrade_to_premium is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new WelcomeFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/app_tour_view_pager_sublist_0".equals(tag)) {
                    return new ImageTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_tour_view_pager_sublist is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/card_view_component_0".equals(tag)) {
                    return new CardViewComponentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_view_component is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/contact_list_items_0".equals(tag)) {
                    return new CardStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for contact_list_items is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/device_score_component_0".equals(tag)) {
                    return new ScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for device_score_component is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/faqs_child_list_0".equals(tag)) {
                    return new ScoreRangeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for faqs_child_list is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/faqs_parent_list_0".equals(tag)) {
                    return new FaqItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for faqs_parent_list is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/feature_list_item_card_0".equals(tag)) {
                    return new FeatureListItemCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feature_list_item_card is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/feature_sub_item_ad_card_0".equals(tag)) {
                    // feature_sub_item_ad_card (code 23) builds NativeAdsBinding, while
                    // scan_status_view_for_ads (code 62) builds NativeAdsBinding3 in the second
                    // group.
                    return new NativeAdsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feature_sub_item_ad_card is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/feature_sub_item_list_card_0".equals(tag)) {
                    return new FeatureSubItemListCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feature_sub_item_list_card is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/feedback_suggestion_list_item_0".equals(tag)) {
                    return new RadioItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feedback_suggestion_list_item is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new AboutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/fragment_choose_plan_0".equals(tag)) {
                    return new PrepaidPlansBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_plan is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/fragment_common_add_contact_0".equals(tag)) {
                    return new ContactListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_common_add_contact is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/fragment_continue_free_version_0".equals(tag)) {
                    return new FragmentContinueFreeVersionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_continue_free_version is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/fragment_feature_sub_list_0".equals(tag)) {
                    return new ListLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feature_sub_list is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/fragment_features_0".equals(tag)) {
                    return new FragmentFeaturesBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_features is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/fragment_license_details_0".equals(tag)) {
                    // fragment_license_details builds LicenseDetailsBinding, while
                    // activity_licence_details under code 6 builds the separate class
                    // LicenceDetailsBinding2.
                    return new LicenseDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_license_details is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/fragment_on_boarding_info_0".equals(tag)) {
                    return new FragmentOnBoardingInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_on_boarding_info is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/fragment_permission_0".equals(tag)) {
                    return new FragmentPermissionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/fragment_product_key_0".equals(tag)) {
                    return new ProductKeyFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_key is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/fragment_protection_0".equals(tag)) {
                    return new ProtectionListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_protection is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/fragment_purchase_details_0".equals(tag)) {
                    return new FragmentPurchaseDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_details is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/fragment_purchase_error_0".equals(tag)) {
                    return new FragmentPurchaseErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_error is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/fragment_purchase_successful_0".equals(tag)) {
                    return new ProceedButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_purchase_successful is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fragment_quick_heal_license_0".equals(tag)) {
                    return new WebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_heal_license is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fragment_registration_complete_0".equals(tag)) {
                    return new FragmentRegistrationCompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_complete is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fragment_registration_otp_0".equals(tag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_otp is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fragment_score_0".equals(tag)) {
                    return new FragmentScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/fragment_score_faqs_0".equals(tag)) {
                    return new FaqsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_score_faqs is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/fragment_score_info_0".equals(tag)) {
                    return new FragmentScoreInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_score_info is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
                    return new FragmentTermsAndConditionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/fragment_transfer_ownership_0".equals(tag)) {
                    return new TransferOwnershipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transfer_ownership is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/fragment_upgrade_0".equals(tag)) {
                    return new FragmentUpgradeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
            }
            case 50: {
                // Code 50 is the last case of this group. A code of 51 or more is routed to
                // createSecondGroupBinding and never reaches this switch.
                if ("layout/fragment_upgrade_to_premium_0".equals(tag)) {
                    return new PremiumPlansBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_upgrade_to_premium is invalid. Received: " + tag);
            }
        }
        // Reached for any code outside 1 to 50.
        return null;
    }

    /**
     * Entry point for a single root view. It translates the layout id to a code, requires a
     * non-null tag, then picks the group method by (code - 1) / 50. It returns null when the
     * layout id is not in the table. It throws RuntimeException if the view has no tag, and the
     * group method throws IllegalArgumentException if the tag does not match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get gives 0 for an id not put in the static block, for example a layout
        // that belongs to another module.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        // Codes start at 1, so a positive value means the layout is one of these 66. Any other id
        // skips the tag check and returns null.
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views whose layouts are not in the table
            // never need to carry one.
            final Object tag = view.getTag();
            // Without a tag the layout variant cannot be identified, so this fails at once instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout codes are split into groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers codes 1 to 50. Code 1 gives (1 - 1) / 50 = 0 and code 50 gives 49
                // / 50 = 0, because integer division drops the remainder.
                case  0: {
                    return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
                }
                // Group 1 covers codes 51 to 100, of which 51 to 66 are used. Code 51 gives 50 /
                // 50 = 1 and code 66 gives 65 / 50 = 1.
                case  1: {
                    return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for an unmapped id, or for a group index with no case. The current codes, which
        // stop at 66, never produce such an index.
        return null;
    }

    /**
     * Overload for a layout given as several root views. It never builds a binding. It returns
     * null for a null or empty array and for every layout id, and it only checks that the first
     * view has a tag when the id is in the table.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Checked before views[0] is read, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        // The && calls getTag only for a positive code, so unmapped layouts pass without any tag
        // check, as in the single-view overload.
        if(localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returned for unmapped ids and also for mapped ones whose first view has a tag, since
        // none of the 66 layouts is handled in this overload.
        return null;
    }

    /**
     * Returns a new list on each call, so a caller may change it without affecting later calls.
     * The androidx base adapters mapper comes first, followed by the app-level mapper and one
     * mapper per feature package. The data binding runtime registers these so their layouts
     * resolve alongside this module's.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // 22 is only the initial capacity of the ArrayList. It neither limits nor sets the count;
        // thirteen mappers are added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
        // The mapper of the androidx data binding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The layouts of the feature packages without a mapper of their own are mapped by the app mapper.
        result.add(new com.bratavio.platform.DataBinderMapperImpl());
        // Each of these lines adds the mapper of one package by its fully qualified name. The full
        // name is needed because every package declares a class with the same simple name,
        // DataBinderMapperImpl, as this one.
        result.add(new com.bratavio.platform.applock.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.permissionmanager.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.phoneboost.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.privacyadvisor.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.rdm.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.safepe.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.scan.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.screentime.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.wifisecurity.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.youtubesupervision.DataBinderMapperImpl());
        // The caller receives the list itself, with the mappers in the order they were added.
        return result;
    }

    /**
     * Any tag, including one naming a layout in the table above, gets 0, since this mapper keeps
     * no table from tag to layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // Bindings are looked up here by layout id only; 0 leaves a tag to the other mappers.
        return 0;
    }

    /**
     * Gives null for every id, so no BR id gets a name from this mapper.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The layouts of this module declare no variables by name.
        return null;
    }
}
