/*
 * Holds int values under fixed names, one public static int field per name, for other code to read
 * by name. Fields are listed in the character order of their names, and the values rise strictly
 * in that same order, so no two fields share a value. Each field is static but not final, so none
 * is a compile-time constant. Reads see the current value, an assignment anywhere changes it for
 * every later reader, and the fields cannot serve as switch case labels.
 */
package com.bratavio.core;

/**
 * The class has only fields and no methods; its values are read through the class name, e.g.
 * MessageResourceIds.close yields 2132017725.
 */
public final class MessageResourceIds {
    /**
     * The one upper-case name sorts before every lower-case name in character order, and it also
     * carries the smallest value, 2132017154.
     */
    public static int AUTOFEATURE_SETTINGS_FILENAME = 2132017154;
    /**
     * access_camera, its subtitle and its title sit one apart, from 2132017256 to 2132017258, so
     * each name with the shared prefix has its own value.
     */
    public static int access_all_these_feature_remotely_using_rdm = 2132017255;
    public static int access_camera = 2132017256;
    public static int access_camera_subtitle = 2132017257;
    public static int access_camera_title = 2132017258;
    public static int access_location = 2132017259;
    /**
     * add and add_a_contact are adjacent at 2132017282 and 2132017283, while add_max_2_number
     * jumps to 2132017286.
     */
    public static int add = 2132017282;
    public static int add_a_contact = 2132017283;
    public static int add_max_2_number = 2132017286;
    /**
     * The anti_theft_ names come before the antitheft_ ones because the underscore sorts before
     * the letter t. The two spellings, and antitherft_, are separate fields with separate values.
     */
    public static int anti_theft_activity_manifest_permission_sub_title = 2132017453;
    public static int anti_theft_activity_manifest_permission_title = 2132017454;
    public static int anti_theft_emergency_contact_sub_text = 2132017456;
    public static int anti_theft_lock_info = 2132017458;
    public static int anti_theft_settings = 2132017460;
    public static int antitheft_lock_reason = 2132017491;
    public static int antitheft_subtitle = 2132017501;
    public static int antitheft_title = 2132017502;
    public static int antitherft_config_notif = 2132017511;
    /**
     * The at_ fields run from 2132017569 to 2132017574, and no field here holds 2132017573.
     */
    public static int at_confirm_password = 2132017569;
    public static int at_dlg_desc_fingerprint_unlock = 2132017570;
    public static int at_email_id_ = 2132017571;
    public static int at_password = 2132017572;
    public static int at_title_antitheft = 2132017574;
    public static int block_on_airplane_mode = 2132017609;
    public static int block_on_airplane_mode_sub_text = 2132017610;
    public static int block_reason_title = 2132017612;
    public static int camera_back = 2132017679;
    public static int camera_front = 2132017680;
    public static int camera_justification = 2132017682;
    public static int caputer_photo_subtitle = 2132017689;
    public static int caputer_photo_title = 2132017690;
    public static int close = 2132017725;
    public static int config_antitheft = 2132017754;
    public static int config_meta_protect = 2132017757;
    /**
     * The eight control_msg_ fields are consecutive, 2132017774 through 2132017781, in name order.
     */
    public static int control_msg_block = 2132017774;
    public static int control_msg_get_location = 2132017775;
    public static int control_msg_remote_wipe = 2132017776;
    public static int control_msg_ring = 2132017777;
    public static int control_msg_ring_ack = 2132017778;
    public static int control_msg_ring_error = 2132017779;
    public static int control_msg_trace_setting = 2132017780;
    public static int control_msg_unblock = 2132017781;
    /**
     * In each delete_ pair the subtitle sorts before the title because s precedes t, which is why
     * 2132017826 is the subtitle and 2132017827 the title.
     */
    public static int delete_data_subtitle = 2132017826;
    public static int delete_data_title = 2132017827;
    public static int delete_remotely_subtitle = 2132017833;
    public static int delete_remotely_title = 2132017834;
    public static int dial = 2132017858;
    public static int emergency_contacts = 2132017909;
    public static int emergency_contacts_info = 2132017910;
    /**
     * The two numbered emergency fields are adjacent, 2132017911 and 2132017912.
     */
    public static int emergency_mobile_number_1 = 2132017911;
    public static int emergency_mobile_number_2 = 2132017912;
    public static int emergency_mode_sub_text = 2132017913;
    public static int enable_anti_theft = 2132017918;
    public static int enter_mobile_number = 2132017940;
    /**
     * These two names end in url but hold plain ints like every other field here.
     */
    public static int final_cellinfo_url = 2132018018;
    public static int final_gps_url = 2132018019;
    public static int forget_pin = 2132018032;
    public static int format_date_gps_loc = 2132018034;
    public static int format_time_gps_loc = 2132018035;
    /**
     * The 44 ga_at_ fields hold 2132018051 through 2132018095, with only 2132018054 skipped.
     */
    public static int ga_at_add_alternate_contact = 2132018051;
    public static int ga_at_admin_tool_block = 2132018052;
    public static int ga_at_admin_tool_unblock = 2132018053;
    public static int ga_at_antitheft_summury_screen = 2132018055;
    public static int ga_at_configure_dialog = 2132018056;
    public static int ga_at_configure_wifi_overlay = 2132018057;
    public static int ga_at_contact_corrupted = 2132018058;
    public static int ga_at_disabled_dialog = 2132018059;
    public static int ga_at_edit_dialog = 2132018060;
    public static int ga_at_enter_password_overlay = 2132018061;
    public static int ga_at_event_add_from_contact = 2132018062;
    public static int ga_at_event_alternate_contact_added = 2132018063;
    public static int ga_at_event_alternate_contact_removed = 2132018064;
    public static int ga_at_event_customize_block_screen_view_demo = 2132018065;
    public static int ga_at_event_disabled = 2132018066;
    public static int ga_at_event_enabled = 2132018067;
    public static int ga_at_event_lock_on_airplane_mode_toggled = 2132018068;
    public static int ga_at_event_lock_on_sim_change_toggled = 2132018069;
    public static int ga_at_event_notify_on_sim_change_toggled = 2132018070;
    public static int ga_at_event_set_default_block_screen_msg = 2132018071;
    public static int ga_at_event_trusted_sim_add = 2132018072;
    public static int ga_at_event_trusted_sim_add_from_dialog = 2132018073;
    public static int ga_at_event_trusted_sim_dialog = 2132018074;
    public static int ga_at_event_trusted_sim_remove = 2132018075;
    public static int ga_at_event_trusted_sim_rename = 2132018076;
    public static int ga_at_gmail_auth_overlay = 2132018077;
    public static int ga_at_info_dialog = 2132018078;
    public static int ga_at_internet_connected_overlay = 2132018079;
    public static int ga_at_intruder_image_captured = 2132018080;
    public static int ga_at_reason_airplane_mode_on = 2132018081;
    public static int ga_at_reason_control_msg_received_rdm = 2132018082;
    public static int ga_at_reason_control_msg_received_sms = 2132018083;
    public static int ga_at_reason_device_admin = 2132018084;
    public static int ga_at_reason_sim_changed = 2132018085;
    public static int ga_at_reason_sim_removal = 2132018086;
    public static int ga_at_remote_action = 2132018087;
    public static int ga_at_reset_password_overlay = 2132018088;
    public static int ga_at_ring_dialog = 2132018089;
    public static int ga_at_setting_change = 2132018090;
    public static int ga_at_source_antitheft = 2132018091;
    public static int ga_at_trusted_friend_block = 2132018092;
    public static int ga_at_trusted_friend_unblock = 2132018093;
    public static int ga_at_trusted_sim = 2132018094;
    public static int ga_at_trusted_sim_card_setting = 2132018095;
    /**
     * The two ga_block_screen_ fields are adjacent at 2132018096 and 2132018097.
     */
    public static int ga_block_screen_contact_call = 2132018096;
    public static int ga_block_screen_emergency_dialer = 2132018097;
    /**
     * The four ga_settings_ fields run consecutively from 2132018122 to 2132018125.
     */
    public static int ga_settings_event_device_unlocked = 2132018122;
    public static int ga_settings_event_link_to_forget_password = 2132018123;
    public static int ga_settings_event_otp_generated = 2132018124;
    public static int ga_settings_event_password_reset = 2132018125;
    public static int gps_off = 2132018156;
    public static int how_to_unlock = 2132018240;
    public static int how_to_unlock_link = 2132018241;
    public static int in_case_you_have_found_this_phone_kindly_contact_the_number_s_given_below = 2132018254;
    public static int information = 2132018257;
    public static int lbl_access_rdm_using_email = 2132018350;
    /**
     * The ten lbl_at_report_ fields are consecutive, 2132018374 through 2132018383.
     */
    public static int lbl_at_report_device_blocked_for_airplane_mode = 2132018374;
    public static int lbl_at_report_device_blocked_for_airplane_mode_change_setting = 2132018375;
    public static int lbl_at_report_device_blocked_for_deactivation = 2132018376;
    public static int lbl_at_report_device_blocked_for_device_admin_deactivation = 2132018377;
    public static int lbl_at_report_device_blocked_for_sim_change = 2132018378;
    public static int lbl_at_report_device_blocked_for_sim_removal = 2132018379;
    public static int lbl_at_report_device_blocked_remotely = 2132018380;
    public static int lbl_at_report_device_unblocked_remotely = 2132018381;
    public static int lbl_at_report_device_unblocked_remotely_log = 2132018382;
    public static int lbl_at_report_gps_loc_send = 2132018383;
    public static int lbl_errorcode = 2132018461;
    public static int lbl_no_contact_found = 2132018495;
    public static int lbl_please_try_again = 2132018551;
    /**
     * loc_url holds an int, 2132018707, despite its name.
     */
    public static int loc_url = 2132018707;
    public static int location_justification = 2132018709;
    public static int location_tracking_subtitle = 2132018711;
    public static int location_tracking_title = 2132018712;
    public static int log_on_to_rdm_cmm_account = 2132018715;
    public static int log_sub_text = 2132018717;
    /**
     * The 41 msg_at_ fields are consecutive, 2132018805 through 2132018845.
     */
    public static int msg_at_added_sim_from_slot_1 = 2132018805;
    public static int msg_at_added_sim_from_slot_2 = 2132018806;
    public static int msg_at_both_sims_already_trusted = 2132018807;
    public static int msg_at_both_sims_now_trusted = 2132018808;
    public static int msg_at_device_ring = 2132018809;
    public static int msg_at_device_ring_reason = 2132018810;
    public static int msg_at_location_unavailable = 2132018811;
    public static int msg_at_maximum_sim_limit_exceeded = 2132018812;
    public static int msg_at_no_location = 2132018813;
    public static int msg_at_phone_already_locked = 2132018814;
    public static int msg_at_phone_already_unlocked = 2132018815;
    public static int msg_at_phone_locked = 2132018816;
    public static int msg_at_phone_unlocked = 2132018817;
    public static int msg_at_report_airplane_block_setting_changed = 2132018818;
    public static int msg_at_report_reason_airplane_mode_on = 2132018819;
    public static int msg_at_report_reason_control_msg_received = 2132018820;
    public static int msg_at_report_reason_device_admin_deactivate = 2132018821;
    public static int msg_at_report_reason_sim_changed = 2132018822;
    public static int msg_at_report_reason_sim_removal = 2132018823;
    public static int msg_at_report_trusted_simlist_added = 2132018824;
    public static int msg_at_report_trusted_simlist_changed = 2132018825;
    public static int msg_at_report_trusted_simlist_deleted = 2132018826;
    public static int msg_at_report_trusted_simlist_modified = 2132018827;
    public static int msg_at_send_loc_later = 2132018828;
    public static int msg_at_sim_1_changed_phone_blocked = 2132018829;
    public static int msg_at_sim_1_could_not_be_trusted = 2132018830;
    public static int msg_at_sim_1_is_already_trusted = 2132018831;
    public static int msg_at_sim_1_is_now_trusted = 2132018832;
    public static int msg_at_sim_1_removed_phone_blocked = 2132018833;
    public static int msg_at_sim_2_changed_phone_blocked = 2132018834;
    public static int msg_at_sim_2_could_not_be_trusted = 2132018835;
    public static int msg_at_sim_2_is_already_trusted = 2132018836;
    public static int msg_at_sim_2_is_now_trusted = 2132018837;
    public static int msg_at_sim_2_removed_phone_blocked = 2132018838;
    public static int msg_at_sim_changed_phone_blocked = 2132018839;
    public static int msg_at_sim_could_not_be_trusted = 2132018840;
    public static int msg_at_sim_could_not_be_trusted_in_airplane_mode = 2132018841;
    public static int msg_at_sim_is_already_trusted = 2132018842;
    public static int msg_at_sim_is_now_trusted = 2132018843;
    public static int msg_at_sims_changed_phone_blocked = 2132018844;
    public static int msg_at_sims_removed_phone_blocked = 2132018845;
    public static int msg_cell_info_values = 2132018849;
    public static int msg_gps_location_values = 2132018857;
    /**
     * The 13 msg_sd_ fields are consecutive, 2132018926 through 2132018938; the remote entries
     * sort before the report entries because m precedes p.
     */
    public static int msg_sd_remote_already_in_progress = 2132018926;
    public static int msg_sd_remote_data_wipe = 2132018927;
    public static int msg_sd_remote_data_wipe_failed = 2132018928;
    public static int msg_sd_remote_data_wipe_partial = 2132018929;
    public static int msg_sd_remote_no_data_selected_for_wipe = 2132018930;
    public static int msg_sd_remote_nothing_to_wipe = 2132018931;
    public static int msg_sd_remote_sdcard_not_detected = 2132018932;
    public static int msg_sd_report_no_data_selected_for_wipe = 2132018933;
    public static int msg_sd_report_nothing_to_wipe = 2132018934;
    public static int msg_sd_report_reason_control_msg_received = 2132018935;
    public static int msg_sd_report_remote_data_wipe = 2132018936;
    public static int msg_sd_report_remote_data_wipe_failed = 2132018937;
    public static int msg_sd_report_remote_data_wipe_partial = 2132018938;
    public static int msg_share_via = 2132018940;
    /**
     * The phone_ names span 2132019167 to 2132019496 and sort by the full name, so phone_at_
     * precedes phone_btn_ and phone_lbl_.
     */
    public static int phone_at_device_blocked_reason_command_rdm = 2132019167;
    public static int phone_at_device_blocked_reason_command_sms = 2132019168;
    public static int phone_btn_at_stop_ring = 2132019179;
    public static int phone_lbl_al_activity_source = 2132019253;
    public static int phone_lbl_al_anti_theft_turned_off = 2132019254;
    public static int phone_lbl_al_anti_theft_turned_on = 2132019255;
    public static int phone_lbl_al_reason = 2132019256;
    public static int phone_lbl_al_status = 2132019262;
    public static int phone_lbl_app_version = 2132019263;
    public static int phone_lbl_blocked_screen_sos_entry = 2132019264;
    public static int phone_lbl_dnd_unknown = 2132019296;
    public static int phone_lbl_push_otp_rdm = 2132019307;
    public static int phone_lbl_settings_at_ringing_started = 2132019316;
    public static int phone_locked_using_quick_heal_s_anti_theft_feature = 2132019319;
    public static int phone_locked_using_quick_heal_s_uninstall_feature = 2132019320;
    public static int phone_msg_at_alternate_contacts_desc = 2132019326;
    /**
     * The seven phone_msg_at_ fields are consecutive, 2132019327 through 2132019333.
     */
    public static int phone_msg_at_command_failure = 2132019327;
    public static int phone_msg_at_command_success = 2132019328;
    public static int phone_msg_at_response_exceed_qLimit = 2132019329;
    public static int phone_msg_at_response_fail_dial_call = 2132019330;
    public static int phone_msg_at_response_fail_pickup_call = 2132019331;
    public static int phone_msg_at_response_fail_pickup_call_forward = 2132019332;
    public static int phone_msg_at_response_pickup_call = 2132019333;
    public static int phone_msg_forgot_pin_msg4 = 2132019339;
    public static int phone_msg_notify_subtitle_found_intruder = 2132019428;
    public static int phone_msg_notify_title_found_qhintruder = 2132019429;
    public static int phone_msg_settings_at_phone_unblocked = 2132019454;
    public static int phone_msg_settings_invalid_pwd_toast = 2132019455;
    /**
     * The twelve phone_report_ fields are consecutive, 2132019474 through 2132019485; the
     * upper-case R in the first name sorts before every lower-case letter.
     */
    public static int phone_report_fail_RDM_backup = 2132019474;
    public static int phone_report_fail_backup = 2132019475;
    public static int phone_report_fail_no_space = 2132019476;
    public static int phone_report_fail_to_backup = 2132019477;
    public static int phone_report_fail_to_close_camera = 2132019478;
    public static int phone_report_fail_to_interrupt = 2132019479;
    public static int phone_report_fail_to_open_camera = 2132019480;
    public static int phone_report_fail_to_proceed = 2132019481;
    public static int phone_report_fail_to_rdm = 2132019482;
    public static int phone_report_msg_failed = 2132019483;
    public static int phone_report_msg_success = 2132019484;
    public static int phone_report_success_backup = 2132019485;
    public static int phone_settings_at_hint_message = 2132019489;
    public static int phone_title_found_intruder = 2132019493;
    public static int phone_title_not_found_image = 2132019496;
    public static int pick_up = 2132019537;
    /**
     * The three please_enter_valid_ fields sit at 2132019571 to 2132019573; the unnumbered name
     * precedes the one ending in _1.
     */
    public static int please_enter_valid_mobile_number = 2132019571;
    public static int please_enter_valid_mobile_number_1 = 2132019572;
    public static int please_enter_valid_password = 2132019573;
    public static int provide_location_permission = 2132019637;
    /**
     * read_calendar and read_calender_justification are spelled differently and hold adjacent
     * values, 2132019679 and 2132019680.
     */
    public static int read_calendar = 2132019679;
    public static int read_calender_justification = 2132019680;
    public static int read_external_storage = 2132019682;
    public static int read_external_storage_justification = 2132019683;
    /**
     * recode_ sorts before record because d precedes r.
     */
    public static int recode_audio_justification = 2132019690;
    public static int record = 2132019693;
    public static int record_audio = 2132019694;
    public static int reg_emilid = 2132019697;
    public static int reg_user = 2132019698;
    public static int remote_subtitle = 2132019702;
    public static int remote_title = 2132019703;
    public static int remove_contact_error = 2132019705;
    /**
     * The ring_command_ pair is adjacent, with the subtitle at 2132019727 before the title at
     * 2132019728.
     */
    public static int ring_command_subtitle = 2132019727;
    public static int ring_command_title = 2132019728;
    public static int same_emergency_contact = 2132019780;
    public static int search = 2132019835;
    public static int snap = 2132019981;
    public static int unlock_phone = 2132020167;
    public static int update_emergency_contact = 2132020178;
    public static int update_emergency_contacts = 2132020179;
    /**
     * The last and largest value, 2132020207, is 15463440 below Integer.MAX_VALUE, so every value
     * here is a positive int.
     */
    public static int video = 2132020207;

}
