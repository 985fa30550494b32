/*
 * Holds 334 named int values as public static fields of one class, so other code reads a value by
 * writing RangeStrings followed by the field name. The class has no methods, and each field starts
 * from its own initializer when the class is first initialized. The fields are not final, so any
 * code can assign to them and later reads see the new value. Because they are not compile-time
 * constants, they cannot serve as switch case labels and are read from this class at run time
 * rather than copied into callers. Fields appear in name order, and their values rise strictly in
 * that same order.
 */
package com.bratavio.core;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance adds nothing,
 * since every field is static and reached through the class name.
 */
public final class RangeStrings {
    /**
     * Lowest value in the class, 2132017155; every later field holds a larger number, so all
     * values are distinct and a reverse map from value to field name built from this class has no
     * collisions.
     */
    public static int Am_i_100_safe_if_my_score_is_high = 2132017155;
    public static int Keep_your_private_data_safe = 2132017163;
    public static int Optimization = 2132017168;
    public static int TC = 2132017189;
    public static int TC_msg = 2132017190;
    public static int What_is_a_security_score = 2132017195;
    /**
     * Names starting with an underscore come after the capitalised names above and before the
     * lowercase ones below, which matches character-code order: capitals sort before the
     * underscore, and the underscore sorts before small letters.
     */
    public static int _1000 = 2132017199;
    /**
     * Name order puts 12 before 3 and 6, so these three hold 2132017200, 2132017206 and
     * 2132017209; reading them in declaration order gives the months as 12, 3, 6, and the uneven
     * gaps of 6 and 3 mean none can be computed from another.
     */
    public static int _12_months = 2132017200;
    public static int _3_months = 2132017206;
    public static int _6_months = 2132017209;
    public static int _8_00_am_to_11_00_pm_ist_mon_sat = 2132017210;
    public static int _9_00_am_to_6_00_pm_ist_sun = 2132017212;
    public static int _n_of_n_tasks_completed = 2132017213;
    public static int a_complete_scan_of_all_your_files_and_mobile_apps = 2132017214;
    public static int a_intuder = 2132017215;
    public static int about = 2132017253;
    public static int about_description = 2132017254;
    public static int add_max_2_number = 2132017286;
    /**
     * The six advance_protection fields hold the unbroken run 2132017337 to 2132017342, one value
     * per suffix; each suffixed field is a separate number of its own, not something derived from
     * the base field at run time.
     */
    public static int advance_protection = 2132017337;
    public static int advance_protection_desc = 2132017338;
    public static int advance_protection_desc_mslite = 2132017339;
    public static int advance_protection_desc_offAT = 2132017340;
    public static int advance_protection_desc_offAT_DB = 2132017341;
    public static int advance_protection_desc_offDB = 2132017342;
    public static int adware_sub_text = 2132017345;
    public static int agree_TC = 2132017349;
    public static int allows_you_to_control_what_your_children_can_use_the_device = 2132017375;
    public static int antivirus = 2132017512;
    public static int antivirus_str = 2132017514;
    public static int app_features_are_not_useful = 2132017517;
    public static int app_is_draining_battery = 2132017519;
    public static int app_is_not_easy_to_navigate = 2132017520;
    public static int app_is_slowing_down_my_device = 2132017521;
    public static int at_title_antitheft = 2132017574;
    public static int back = 2132017576;
    public static int battery_health = 2132017591;
    public static int best_value = 2132017603;
    public static int boost = 2132017625;
    public static int boost_your_device_speed = 2132017630;
    public static int browser_not_found_msg = 2132017639;
    public static int call_per_toggle_toast = 2132017675;
    public static int call_us = 2132017677;
    public static int can_my_score_go_down = 2132017683;
    public static int cancel = 2132017684;
    public static int change_Theme = 2132017698;
    public static int chat_with_our_live_representatives = 2132017708;
    public static int choose_a_plan = 2132017712;
    public static int com_crashlytics_android_build_id = 2132017730;
    public static int complete_below_steps_to_strengthen_your_security = 2132017750;
    public static int completed = 2132017751;
    public static int concerned = 2132017753;
    public static int congratulations = 2132017765;
    public static int contact_support = 2132017769;
    public static int continue_with_free_version_btn = 2132017773;
    public static int copied_msg = 2132017783;
    public static int cyber_security = 2132017786;
    public static int day_date_time = 2132017812;
    public static int default_web_client_id = 2132017817;
    public static int desc_youtube_supervision = 2132017839;
    public static int disable = 2132017864;
    public static int disappointed = 2132017874;
    public static int emergency_calls_only = 2132017908;
    public static int enable = 2132017916;
    public static int enable_app_logs = 2132017919;
    public static int ensure_safty_from_dengers = 2132017931;
    public static int enter_20_character_product_key = 2132017932;
    public static int enter_mobile_number = 2132017940;
    public static int enter_name = 2132017941;
    public static int enter_one_time_password = 2132017942;
    public static int enter_your_user_name = 2132017949;
    public static int exit = 2132017969;
    public static int exitMsg = 2132017970;
    public static int expire_date = 2132017972;
    public static int express = 2132017974;
    public static int fail_submit_feedback = 2132017978;
    public static int fake_sub_text = 2132017985;
    public static int faqs = 2132017987;
    /**
     * faqs and its three link variants form the run 2132017987 to 2132017990, so the suffixed
     * names sit 1, 2 and 3 above faqs while the order stays alphabetical.
     */
    public static int faqs_link = 2132017988;
    public static int faqs_link__mobismart_pro = 2132017989;
    public static int faqs_link_mslite = 2132017990;
    public static int feature_details = 2132017992;
    /**
     * The five feedback fields occupy 2132018010 to 2132018014 with no gaps, ordered by their
     * suffixes.
     */
    public static int feedback = 2132018010;
    public static int feedback_message = 2132018011;
    public static int feedback_play_store_message = 2132018012;
    public static int feedback_thanks_message = 2132018013;
    public static int feedback_title = 2132018014;
    public static int firebase_database_url = 2132018029;
    public static int first_digit = 2132018030;
    public static int frequently_asked_questions = 2132018039;
    public static int full_scan = 2132018044;
    public static int gcm_defaultSenderId = 2132018132;
    public static int get_started = 2132018139;
    public static int go_to_quick_heal_website = 2132018144;
    public static int google_api_key = 2132018150;
    public static int google_app_id = 2132018151;
    public static int google_crash_reporting_api_key = 2132018153;
    public static int google_storage_bucket = 2132018155;
    public static int grant_access_btn = 2132018158;
    public static int grant_all = 2132018159;
    public static int happy = 2132018215;
    public static int hello_blank_fragment = 2132018217;
    public static int hello_there = 2132018218;
    public static int helps_you_permanently_delete_your_data_in_a_secure_which_cannot_be_restored = 2132018219;
    public static int here_are_the_score_ranges = 2132018220;
    public static int home = 2132018232;
    public static int how_these_permissions_help = 2132018235;
    public static int how_to_get_a_good_privacy_score = 2132018238;
    public static int how_to_get_a_good_security_score = 2132018239;
    public static int i_have_already_purchased_a_product_key = 2132018244;
    public static int i_want_to_purchase_a_product_license = 2132018245;
    /**
     * image_content_desc and image_content_description differ by one (2132018252 and 2132018253)
     * and are two separate fields, so a lookup by name must use the exact spelling to get the
     * intended value.
     */
    public static int image_content_desc = 2132018252;
    public static int image_content_description = 2132018253;
    public static int incorrect_otp = 2132018255;
    public static int indias_no_1_mobile_antivirus = 2132018256;
    public static int internet_and_app_security = 2132018266;
    public static int internet_and_app_security_title = 2132018267;
    public static int invalid_phone_number = 2132018297;
    public static int keep_your_on_step_ahead = 2132018312;
    public static int last_digit = 2132018318;
    /**
     * Values inside one prefix group are not always contiguous: lbl_about_legal and
     * lbl_about_protection are 2132018341 and 2132018342, then lbl_about_share jumps to
     * 2132018345.
     */
    public static int lbl_about_legal = 2132018341;
    public static int lbl_about_protection = 2132018342;
    public static int lbl_about_share = 2132018345;
    public static int lbl_about_share_app_desc = 2132018346;
    public static int lbl_about_share_app_title = 2132018347;
    public static int lbl_about_update = 2132018348;
    public static int lbl_about_vdefinition = 2132018349;
    public static int lbl_buy_for = 2132018426;
    public static int lbl_buy_premium = 2132018427;
    /**
     * The point 1 field is spelled lbl_carview rather than lbl_cardview, so it sorts after points
     * 2 to 4 and carries the highest value of the four, 2132018436; ordering these by point number
     * does not follow their value order.
     */
    public static int lbl_cardview_point_2 = 2132018433;
    public static int lbl_cardview_point_3 = 2132018434;
    public static int lbl_cardview_point_4 = 2132018435;
    public static int lbl_carview_point_1 = 2132018436;
    /**
     * Same 12, 3, 6 name order as the fields near the top, but here the values run without gaps,
     * 2132018468 to 2132018470.
     */
    public static int lbl_for_12_months = 2132018468;
    public static int lbl_for_3_months = 2132018469;
    public static int lbl_for_6_months = 2132018470;
    public static int lbl_last_updated_on = 2132018478;
    public static int lbl_meta_protect = 2132018487;
    public static int lbl_no_contact_found = 2132018495;
    public static int lbl_one_time_purchase = 2132018502;
    /**
     * Again ordered 12, 3, 6 by name, holding 2132018555 to 2132018557, with lbl_premium_purchase
     * taking the next number, 2132018558.
     */
    public static int lbl_premium_gpe_12_months = 2132018555;
    public static int lbl_premium_gpe_3_months = 2132018556;
    public static int lbl_premium_gpe_6_months = 2132018557;
    public static int lbl_premium_purchase = 2132018558;
    public static int lbl_prepaid_plans = 2132018559;
    public static int lbl_purchase_card_description = 2132018561;
    public static int lbl_purchase_card_description_mslite = 2132018562;
    public static int lbl_rdm_to_ccm_upgrade = 2132018568;
    public static int lbl_unlock_premium_feature = 2132018617;
    public static int lbl_view_all = 2132018623;
    public static int license_details = 2132018695;
    public static int licensed_to = 2132018698;
    public static int live_chat = 2132018702;
    public static int live_chat_link = 2132018703;
    public static int loved_it = 2132018720;
    public static int malware_description = 2132018745;
    public static int manage_how_apps_behave_in_your_device = 2132018749;
    public static int manage_your_device_safety_from_threats = 2132018750;
    public static int menu_about = 2132018783;
    public static int menu_feedback = 2132018786;
    public static int menu_go_to_meta_protect = 2132018787;
    public static int menu_help_and_support = 2132018788;
    public static int menu_license_details = 2132018789;
    /**
     * menu_setting and menu_settings are distinct fields with values 2132018792 and 2132018793;
     * dropping or adding the trailing s selects the other value.
     */
    public static int menu_setting = 2132018792;
    public static int menu_settings = 2132018793;
    public static int menu_signup_to_meta_protect = 2132018795;
    public static int menu_threats_report = 2132018796;
    public static int msg_screen_time_info_subtext = 2132018925;
    public static int msg_youtube_info_subtext = 2132018955;
    public static int name_has_special_char = 2132019013;
    public static int nav_about = 2132019015;
    public static int nav_feedback = 2132019018;
    public static int nav_header_desc = 2132019019;
    public static int nav_help_support = 2132019020;
    public static int neutral = 2132019027;
    public static int next = 2132019034;
    public static int no_since_hackers_keep_on_finding_new_ways_to_attack_your_security = 2132019046;
    /**
     * notification and notifications are 2132019058 and 2132019060, a gap of two, so plural and
     * singular are not adjacent numbers.
     */
    public static int notification = 2132019058;
    public static int notifications = 2132019060;
    public static int okay = 2132019077;
    public static int online_help = 2132019085;
    public static int online_help_link = 2132019086;
    public static int online_help_link_mobismart_pro = 2132019087;
    public static int online_help_link_mslite = 2132019088;
    public static int online_transactions = 2132019089;
    public static int or = 2132019094;
    public static int other_details = 2132019096;
    public static int otp_expired = 2132019097;
    public static int otp_maxcount_reached = 2132019098;
    public static int otp_send_9XXXXX217 = 2132019099;
    public static int parental_control_title = 2132019129;
    /**
     * pc_premium, its 3 and 6 month variants and pc_validity hold the consecutive run 2132019152
     * to 2132019155.
     */
    public static int pc_premium = 2132019152;
    public static int pc_premium_3_months = 2132019153;
    public static int pc_premium_6_months = 2132019154;
    public static int pc_validity = 2132019155;
    public static int phone_msg_alert = 2132019323;
    public static int phone_msg_alert_deactivation_pending = 2132019324;
    public static int phone_msg_multi_app = 2132019413;
    public static int phone_speed = 2132019490;
    public static int play_store_app_adviser = 2132019550;
    public static int play_store_app_adviser_desc = 2132019551;
    public static int please_call_our_support_center = 2132019563;
    public static int please_enter_your_suggestion = 2132019574;
    public static int please_provide_name = 2132019576;
    public static int pnone_number_cant_null = 2132019579;
    public static int premiun_validity = 2132019587;
    public static int privacy = 2132019591;
    public static int privacy_advisor_desc = 2132019594;
    public static int privacy_score_desc = 2132019615;
    public static int privacy_score_describes_how_safe_is_your = 2132019616;
    public static int privacy_score_faq_4 = 2132019617;
    public static int privacy_score_faq_5 = 2132019618;
    public static int privacy_score_info = 2132019619;
    public static int product_expiry_msg = 2132019622;
    public static int product_key = 2132019624;
    public static int product_ms_lite_1_year = 2132019628;
    public static int product_ms_lite_6_months = 2132019629;
    public static int project_id = 2132019631;
    public static int protect_your_device_from_hacker = 2132019632;
    public static int protection = 2132019634;
    public static int protection_discription = 2132019635;
    public static int protects_you_against_any_fraudulent_url = 2132019636;
    public static int purchase = 2132019638;
    public static int purchase_a_new_premium_license = 2132019639;
    public static int purchase_day_and_time = 2132019640;
    /**
     * These three follow name order 12months, 3months, 6months with consecutive values 2132019641
     * to 2132019643.
     */
    public static int purchase_description_12months = 2132019641;
    public static int purchase_description_3months = 2132019642;
    public static int purchase_description_6months = 2132019643;
    public static int purchase_details = 2132019644;
    public static int purchase_premium = 2132019645;
    public static int q = 2132019650;
    public static int qh_share_app_text = 2132019653;
    public static int quick_heal_license = 2132019661;
    public static int quick_heal_promise = 2132019662;
    public static int quick_heal_protects_your_data_and_device_from = 2132019663;
    public static int quick_heal_protects_your_privacy_by_different_features = 2132019664;
    public static int quick_heal_protects_your_privacy_by_different_features_mslite = 2132019665;
    public static int quick_heal_provide_you_security_via_its_advanced_features = 2132019666;
    public static int quick_heal_provide_you_security_via_its_advanced_features_mslite = 2132019667;
    public static int quick_scan = 2132019669;
    /**
     * range_1 to range_4 are a run where a value follows from its index: range_n equals 2132019674
     * + (n − 1) for n from 1 to 4, for example range_3 = 2132019674 + 2 = 2132019676; there is no
     * range_5, so n = 5 would give 2132019678, which is rate_us_on_playstore.
     */
    public static int range_1 = 2132019674;
    public static int range_2 = 2132019675;
    public static int range_3 = 2132019676;
    public static int range_4 = 2132019677;
    public static int rate_us_on_playstore = 2132019678;
    public static int recent_purchase_type = 2132019689;
    public static int refresh = 2132019696;
    public static int registration_complete = 2132019701;
    public static int resend_otp = 2132019714;
    public static int riskware_sub_text = 2132019736;
    public static int safe_pe_name = 2132019771;
    public static int safe_pe_title_mockservice = 2132019773;
    public static int safepe_validity = 2132019775;
    public static int safety_and_optimizaiton = 2132019776;
    public static int scan = 2132019793;
    public static int scan_suspicious_detected = 2132019807;
    public static int secure_score_desc = 2132019863;
    public static int security_score_describes_how_safe_is_your_private_data_when_you_are_online_or_using_any_app = 2132019893;
    public static int security_score_info = 2132019894;
    public static int select_any_one_device = 2132019908;
    public static int select_contact = 2132019911;
    public static int send_otp = 2132019917;
    /**
     * The three several_parameters fields hold 2132019956 to 2132019958, ordered by the text after
     * their shared prefix.
     */
    public static int several_parameters_affect_your_score_such_as_whether_web_security_protection_is_on = 2132019956;
    public static int several_parameters_affect_your_score_such_as_whether_web_security_protection_is_on_mslite = 2132019957;
    public static int several_parameters_affect_your_score_such_as_whether_your_camera_is_turned = 2132019958;
    public static int share_logs = 2132019960;
    public static int share_your_app_logs_with_our_support_team = 2132019968;
    public static int sign_up_to_meta_protect_info = 2132019978;
    public static int something_went_wrong = 2132019983;
    public static int sos = 2132019985;
    public static int stagging_mode_enable = 2132020002;
    public static int submit = 2132020019;
    public static int submit_a_query_to_our_experts = 2132020020;
    public static int tap_here_to_check_detected_threats = 2132020043;
    public static int tell_us_something_about_you = 2132020046;
    public static int term_condition = 2132020047;
    public static int thank_you_for_your_feedback = 2132020048;
    public static int the_product_key_is_incorrect = 2132020052;
    public static int theme = 2132020053;
    public static int threat_report = 2132020057;
    public static int three_promises_from_quick_heal = 2132020064;
    public static int till_date = 2132020067;
    /**
     * The title_activity fields hold 2132020069, 2132020072, 2132020073, 2132020075, 2132020076
     * and 2132020077; the gaps mean no offset from the first one reaches the others.
     */
    public static int title_activity_about = 2132020069;
    public static int title_activity_feedback = 2132020072;
    public static int title_activity_help_and_support = 2132020073;
    public static int title_activity_safe_pe = 2132020075;
    public static int title_activity_settings = 2132020076;
    public static int title_activity_threats_report = 2132020077;
    public static int title_globalsettings = 2132020081;
    public static int todo = 2132020119;
    /**
     * The four toll fields run 2132020120 to 2132020123, each base name followed directly by its
     * _digit variant.
     */
    public static int toll_free_number = 2132020120;
    public static int toll_free_number_digit = 2132020121;
    public static int toll_number = 2132020122;
    public static int toll_number_digit = 2132020123;
    public static int total_score = 2132020126;
    /**
     * The four transfer_ownership fields hold the consecutive values 2132020129 to 2132020132.
     */
    public static int transfer_ownership = 2132020129;
    public static int transfer_ownership_from_other_device_using_your_google_account = 2132020130;
    public static int transfer_ownership_sub_text = 2132020131;
    public static int transfer_ownership_top_text = 2132020132;
    public static int trust_msg = 2132020135;
    public static int try_again = 2132020139;
    /**
     * The three uninstall fields hold 2132020153 to 2132020155 without gaps.
     */
    public static int uninstall_btn_text = 2132020153;
    public static int uninstall_close = 2132020154;
    public static int uninstall_dilog_header = 2132020155;
    public static int update = 2132020177;
    public static int update_msg = 2132020180;
    public static int upgrade = 2132020183;
    public static int upgrade_msg = 2132020184;
    public static int upgrade_premium = 2132020185;
    public static int upgrade_to_premium = 2132020186;
    public static int upset = 2132020188;
    public static int use_product_key = 2132020197;
    public static int user_details = 2132020199;
    public static int user_name = 2132020200;
    public static int user_name_cant_null = 2132020201;
    public static int verified_otp = 2132020204;
    public static int verify_otp = 2132020205;
    public static int version = 2132020206;
    public static int view_frequently_asked_question = 2132020213;
    public static int view_the_onlien_help_page_for_this = 2132020216;
    public static int we_are_not_able_to_complete_your_payment_at_this_time = 2132020222;
    public static int web_support = 2132020237;
    public static int web_support_link = 2132020238;
    public static int what_affects_my_privacy_score = 2132020252;
    public static int what_affects_my_security_score = 2132020253;
    public static int what_is_privacy_score = 2132020257;
    public static int what_is_your_phone_number = 2132020258;
    public static int what_name_should_we_call_you = 2132020259;
    public static int what_s_new = 2132020260;
    public static int why_do_you_feel_this_way = 2132020265;
    public static int yes_your_score_depends_upon_several_parameters = 2132020288;
    public static int you_will_be_redirected_to_device_setting = 2132020293;
    public static int your_premium_license_is_valid_till = 2132020303;
    public static int your_purchase_is_successful = 2132020305;
    /**
     * Highest value, 2132020349, which is 3194 above the first field's 2132017155 while only 334
     * fields exist, so most numbers in that span belong to no field here; it is also 15463298
     * below Integer.MAX_VALUE, so adding any offset smaller than that to a field cannot overflow
     * int.
     */
    public static int zero_text = 2132020349;
}
