/*
 * Holds int constants named after string resources, which other code reads by name wherever a
 * string id is needed.
 */
package com.bratavio.core;

public final class StringIds5 {
    /**
     * The fields are not final, so a use reads the field each time instead of a value inlined at
     * compile time. Each value has to equal the id the build assigned to that string.
     */
    public static int _3_56_pm = 2132017204;
    public static int _3_67_kb = 2132017205;
    /**
     * The values rise in the same order as the names but skip integers. For example, _3_67_kb is
     * 2132017205 and already_a_homepage is 2132017376. A new entry has to use its assigned id, not
     * the next number.
     */
    public static int already_a_homepage = 2132017376;
    public static int app_cancel = 2132017516;
    public static int app_ok = 2132017541;
    public static int bookmark = 2132017624;
    public static int browser_name = 2132017638;
    public static int btn_cancel = 2132017650;
    public static int btn_continue = 2132017651;
    public static int btn_no = 2132017659;
    public static int btn_yes = 2132017669;
    public static int certificate_confirmation = 2132017692;
    /**
     * The certificate_message_ entries take the consecutive values 2132017693 to 2132017696 in the
     * order listed, whatever their suffixes are.
     */
    public static int certificate_message_ = 2132017693;
    public static int certificate_message_1 = 2132017694;
    public static int certificate_message_2 = 2132017695;
    public static int certificate_message_4 = 2132017696;
    public static int certificate_title = 2132017697;
    public static int clear_history = 2132017715;
    public static int clear_menu_done_all = 2132017716;
    public static int clear_summary_quit = 2132017718;
    public static int clear_title_cache = 2132017720;
    public static int clear_title_cookie = 2132017721;
    public static int clear_title_deleteDatabase = 2132017722;
    public static int clear_title_history = 2132017723;
    public static int clear_title_quit = 2132017724;
    public static int com_crashlytics_android_build_id = 2132017730;
    public static int confirmation = 2132017763;
    public static int cookie = 2132017782;
    public static int dialog_extension_hint = 2132017860;
    public static int dialog_title_download = 2132017862;
    public static int dialog_title_hint = 2132017863;
    public static int download_completed = 2132017895;
    public static int download_history = 2132017896;
    public static int download_not_allowed = 2132017897;
    public static int downloading_failed = 2132017898;
    public static int downloading_file = 2132017899;
    public static int downloads_list_deleted_successfully = 2132017900;
    public static int enter_text_to_search = 2132017945;
    public static int file_name = 2132018016;
    public static int files_that_you_download_appear_here = 2132018017;
    public static int hint_database = 2132018229;
    public static int history_deleted = 2132018231;
    public static int homepage_is_set_successfully = 2132018233;
    public static int link_copied = 2132018699;
    public static int main_menu_new_tab = 2132018741;
    public static int main_menu_new_tabOpen = 2132018742;
    public static int main_omnibox_input_hint = 2132018743;
    public static int menu_copy_link = 2132018784;
    public static int menu_edit = 2132018785;
    public static int menu_open_with = 2132018790;
    public static int menu_save_as = 2132018791;
    public static int menu_share_link = 2132018794;
    public static int msg_clear_downloadList = 2132018851;
    public static int msg_seeting_page_display = 2132018939;
    public static int no_app_found = 2132019037;
    public static int no_option_selected = 2132019044;
    public static int not_allowed_download = 2132019051;
    public static int not_allowed_to_download_file = 2132019052;
    public static int not_allowed_to_open_url = 2132019053;
    public static int nothing_to_delete = 2132019057;
    public static int pages_that_you_bookmark_appear_here = 2132019112;
    public static int pages_that_you_visit_appear_here = 2132019113;
    public static int please_open_file = 2132019575;
    public static int search_in_page = 2132019837;
    public static int setting_label = 2132019929;
    /**
     * The setting_summary_ entries run from 2132019930 to 2132019940, and the setting_title_
     * entries continue directly from 2132019941 to 2132019953.
     */
    public static int setting_summary_adblock = 2132019930;
    public static int setting_summary_clear_control = 2132019931;
    public static int setting_summary_cookie = 2132019932;
    public static int setting_summary_cookie_delete = 2132019933;
    public static int setting_summary_history = 2132019934;
    public static int setting_summary_images = 2132019935;
    public static int setting_summary_javascript = 2132019936;
    public static int setting_summary_location = 2132019937;
    public static int setting_summary_save_data = 2132019938;
    public static int setting_summary_start_control = 2132019939;
    public static int setting_summary_tab_confirmation = 2132019940;
    public static int setting_title_adblock = 2132019941;
    public static int setting_title_appSettings = 2132019942;
    public static int setting_title_browser = 2132019943;
    public static int setting_title_clear_control = 2132019944;
    public static int setting_title_cookie = 2132019945;
    public static int setting_title_general = 2132019946;
    public static int setting_title_history = 2132019947;
    public static int setting_title_images = 2132019948;
    public static int setting_title_javascript = 2132019949;
    public static int setting_title_location = 2132019950;
    public static int setting_title_save_data = 2132019951;
    public static int setting_title_start_control = 2132019952;
    public static int setting_title_tab_close_confirmation = 2132019953;
    public static int shortcut_has_been_added = 2132019969;
    /**
     * The sp_ entries take the fourteen consecutive values 2132019986 to 2132019999.
     */
    public static int sp_ad_block = 2132019986;
    public static int sp_clear_bookmark = 2132019987;
    public static int sp_clear_cache = 2132019988;
    public static int sp_clear_cookie = 2132019989;
    public static int sp_clear_history = 2132019990;
    public static int sp_clear_quit = 2132019991;
    public static int sp_cookies = 2132019992;
    public static int sp_images = 2132019993;
    public static int sp_javascript = 2132019994;
    public static int sp_location = 2132019995;
    public static int sp_savedata = 2132019996;
    public static int sp_search_engine = 2132019997;
    public static int sp_search_engine_custom = 2132019998;
    public static int sp_tab_confirmation = 2132019999;
    public static int swiped_left = 2132020037;
    public static int swiped_right = 2132020038;
    public static int swiped_up = 2132020039;
    /**
     * Names are kept exactly as they are spelled, because code refers to the field by this name.
     */
    public static int swiprd_dowen = 2132020040;
    public static int title = 2132020068;
    public static int title_activity_bookmark = 2132020070;
    public static int title_activity_download = 2132020071;
    public static int title_activity_history = 2132020074;
    public static int title_activity_settings = 2132020076;
    public static int title_data_control = 2132020079;
    public static int title_general_settings = 2132020080;
    public static int title_start_control = 2132020099;
    /**
     * The toast_ entries take the consecutive values 2132020102 to 2132020116.
     */
    public static int toast_clear = 2132020102;
    public static int toast_close_browser = 2132020103;
    public static int toast_close_tab = 2132020104;
    public static int toast_delete_successful = 2132020105;
    public static int toast_edit_successful = 2132020106;
    public static int toast_error = 2132020107;
    public static int toast_input_empty = 2132020108;
    public static int toast_load_error = 2132020109;
    public static int toast_newTitle = 2132020110;
    public static int toast_new_tab_successful = 2132020111;
    public static int toast_permission_loc = 2132020112;
    public static int toast_permission_sdCard = 2132020113;
    public static int toast_start_download = 2132020114;
    public static int toast_unsecured = 2132020115;
    public static int toast_wait_a_minute = 2132020116;
    public static int unable_download = 2132020143;
    public static int unable_to_copy = 2132020144;
    public static int unable_to_dwnld_current_file = 2132020145;
    public static int uploading_not_allowed = 2132020187;
    public static int url = 2132020189;
    public static int urltext = 2132020194;
    public static int you_are_not_allowed_to_set_homepage = 2132020289;
    public static int you_can_upload_only_single_file = 2132020290;
}
