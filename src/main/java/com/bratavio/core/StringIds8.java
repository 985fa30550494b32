/*
 * Maps string resource names to Android resource ids of the form 0xPPTTEEEE: package 0x7f, type
 * 0x14, and the low 16 bits as the entry index. The fields are static but not final, so none is a
 * constant expression. They cannot be switch case labels and are read at run time rather than
 * inlined. Any reassignment changes the id that every later reader passes to a lookup such as
 * Context.getString.
 */
package com.bratavio.core;

public final class StringIds8 {
    /**
     * Example: 0x7f140014 splits into package 0x7f, type 0x14 and entry 0x0014 = 20; RDM_signup is
     * the next entry, 21.
     */
    public static int RDM_login = 0x7f140014;
    public static int RDM_signup = 0x7f140015;
    /**
     * Ids ascend down the listing in the ASCII order of the names, which is why the two
     * uppercase-initial RDM entries come before add.
     */
    public static int add = 0x7f140082;
    public static int add_an_app = 0x7f140084;
    public static int allow_access_always = 0x7f1400d0;
    public static int allow_access_once = 0x7f1400d1;
    public static int allow_app_info = 0x7f1400d2;
    public static int allow_apps_info = 0x7f1400d3;
    public static int allow_web_info = 0x7f1400da;
    public static int allow_websites_info = 0x7f1400db;
    public static int allowed = 0x7f1400dc;
    public static int allowed_app_subtitle = 0x7f1400dd;
    public static int allowed_app_title = 0x7f1400de;
    public static int app_has_been_blocked_by_parental_control = 0x7f14016e;
    public static int app_name_empty = 0x7f14017e;
    public static int app_name_google = 0x7f14017f;
    public static int app_name_unknown = 0x7f140184;
    public static int back_to_home = 0x7f1401aa;
    public static int block_play_store = 0x7f1401cb;
    public static int blocked = 0x7f1401d0;
    public static int blocked_app_subtitle = 0x7f1401d1;
    public static int blocked_app_title = 0x7f1401d2;
    public static int blocked_url_info_text = 0x7f1401d3;
    public static int blocked_url_subtitle = 0x7f1401d4;
    public static int blocked_url_title = 0x7f1401d5;
    public static int blocked_web_subtitle = 0x7f1401d6;
    public static int blocked_web_title = 0x7f1401d7;
    public static int browser_not_supported = 0x7f1401e8;
    public static int browser_not_supported_sub_text = 0x7f1401e9;
    public static int browser_preference = 0x7f1401ea;
    /**
     * cancel, 0x7f140214, is entry 0x0214 = 512 + 16 + 4 = 532.
     */
    public static int cancel = 0x7f140214;
    public static int close = 0x7f14023d;
    public static int continueText = 0x7f14026c;
    public static int dangerous_sms_links = 0x7f14027c;
    public static int deselect = 0x7f1402b1;
    public static int disable_btn = 0x7f1402cc;
    public static int disable_safe_browsing = 0x7f1402cf;
    public static int disable_safe_browsing_infoText = 0x7f1402d0;
    /**
     * ellipsis, 0x7f1402f1, is entry 0x02f1 = 753.
     */
    public static int ellipsis = 0x7f1402f1;
    public static int enable_parental_control = 0x7f140306;
    public static int enable_parental_control_info = 0x7f140307;
    public static int enable_smart_parenting = 0x7f14030a;
    public static int enter_url_to_allow_access = 0x7f14031a;
    public static int enter_url_to_block_access = 0x7f14031b;
    public static int enter_valid_url = 0x7f14031c;
    public static int fake_websites = 0x7f140342;
    public static int financial_data_theft = 0x7f140364;
    public static int go_to_back = 0x7f1403de;
    public static int high_security = 0x7f140434;
    public static int how_to_allow_access = 0x7f14043c;
    public static int image_content_description = 0x7f14044d;
    public static int lbl_app_block_app_is_blocked = 0x7f1404be;
    /**
     * lbl_app_blocked_0 and lbl_app_blocked_1 are adjacent ids, entries 0x04bf = 1215 and 0x04c0 =
     * 1216.
     */
    public static int lbl_app_blocked_0 = 0x7f1404bf;
    public static int lbl_app_blocked_1 = 0x7f1404c0;
    public static int lbl_config_parental_control_description = 0x7f140507;
    public static int lbl_config_parental_control_title = 0x7f140508;
    public static int lbl_pc_browser = 0x7f14055c;
    public static int lbl_pc_new_app_install = 0x7f14055d;
    public static int lbl_shortcut_permission = 0x7f14059f;
    public static int lbl_ws_prefix_virus = 0x7f1405c6;
    public static int lbl_ws_prefix_website = 0x7f1405c7;
    public static int licence_expiry = 0x7f140604;
    public static int moderate_security = 0x7f140671;
    public static int msg_failure_adding_url_to_excluded_websites = 0x7f1406a8;
    public static int msg_url_exists_in_allowded_websites_diff_page = 0x7f140706;
    public static int msg_url_exists_in_excluded_websites = 0x7f140707;
    public static int msg_url_exists_in_excluded_websites_diff_page = 0x7f140708;
    public static int msg_url_limit_reached = 0x7f140709;
    public static int next = 0x7f14075a;
    public static int no_application_added_yet = 0x7f14075e;
    public static int no_search_found = 0x7f140765;
    public static int no_website_added_yet = 0x7f140769;
    public static int no_websites_added_yet = 0x7f14076a;
    public static int okay = 0x7f140785;
    public static int oops = 0x7f140792;
    public static int overlay_info = 0x7f14079c;
    /**
     * parental_control, 0x07aa, comes before parental_control_info, 0x07b4, because a name that is
     * a prefix of another sorts first.
     */
    public static int parental_control = 0x7f1407aa;
    public static int parental_control_info = 0x7f1407b4;
    public static int parental_control_not_supported = 0x7f1407b5;
    public static int parental_control_report = 0x7f1407b6;
    public static int parental_control_settings = 0x7f1407b7;
    public static int parental_control_text = 0x7f1407b8;
    public static int pc_acc_block_screen_button_1 = 0x7f1407c6;
    public static int pc_acc_block_screen_button_2 = 0x7f1407c7;
    /**
     * Numbered suffixes follow the same order: button_1 and button_2 precede subtitle1 and
     * subtitle2, and title, 0x07ca, comes last.
     */
    public static int pc_acc_block_screen_subtitle1 = 0x7f1407c8;
    public static int pc_acc_block_screen_subtitle2 = 0x7f1407c9;
    public static int pc_acc_block_screen_title = 0x7f1407ca;
    public static int phishing_attacks = 0x7f1407de;
    public static int phone_error_app_block = 0x7f140804;
    public static int phone_error_app_is_in_allowed_list = 0x7f140805;
    public static int phone_lbl_please_select_browser = 0x7f140866;
    public static int phone_not_recommended = 0x7f14090f;
    public static int proceed = 0x7f1409a5;
    public static int qh_browser_instructions = 0x7f1409c4;
    public static int quick_heal_browser_selected = 0x7f1409cc;
    public static int register = 0x7f1409f3;
    public static int report_header = 0x7f140a00;
    public static int report_msg = 0x7f140a01;
    public static int restore_to_default = 0x7f140a0b;
    public static int restricted = 0x7f140a0c;
    public static int safe_browsing = 0x7f140a23;
    /**
     * Uppercase D is 0x44 and underscore is 0x5f, so safe_browsingDisabled, 0x0a24, sorts and is
     * numbered before safe_browsing_enabled, 0x0a26.
     */
    public static int safe_browsingDisabled = 0x7f140a24;
    public static int safe_browsing_enabled = 0x7f140a26;
    public static int safe_browsing_info_text = 0x7f140a27;
    public static int safe_browsing_protects_you_against = 0x7f140a28;
    public static int safety_from_fraud_websites_links = 0x7f140a42;
    public static int search = 0x7f140a7b;
    public static int secure_browser_selection_info = 0x7f140a87;
    public static int select_applications_to_allow = 0x7f140ac6;
    public static int show = 0x7f140b02;
    public static int sorry = 0x7f140b10;
    public static int standard_browser_instructions = 0x7f140b23;
    public static int to_view_report_via_login = 0x7f140b85;
    /**
     * The four url_qh_block_page_link ids run from 0x0bde through 0x0be1 in name order: the bare
     * name first, then _new, _new_2 and _ts.
     */
    public static int url_qh_block_page_link = 0x7f140bde;
    public static int url_qh_block_page_link_new = 0x7f140bdf;
    public static int url_qh_block_page_link_new_2 = 0x7f140be0;
    public static int url_qh_block_page_link_ts = 0x7f140be1;
    public static int use_a_standard_browser = 0x7f140be4;
    public static int use_quick_heal_browser = 0x7f140be6;
    /**
     * view is entry 0x0bf3 = 3059, and the web_ names that follow start at 0x0c00 = 3072.
     */
    public static int view = 0x7f140bf3;
    public static int web_app_access_info = 0x7f140c00;
    public static int web_app_browser_info = 0x7f140c01;
    public static int web_overlay_info = 0x7f140c02;
    public static int web_security = 0x7f140c03;
    public static int web_site_access_info = 0x7f140c0c;
    public static int whitelisted_apps = 0x7f140c25;
    public static int whitelisted_url_info_text = 0x7f140c26;
    public static int whitelisted_url_subtitle = 0x7f140c27;
    public static int whitelisted_url_title = 0x7f140c28;
    /**
     * The last and largest id in the listing, entry 0x0c4c = 3148.
     */
    public static int your_device_is_nowkids_friendly = 0x7f140c4c;
}
