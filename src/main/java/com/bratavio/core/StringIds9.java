/*
 * Maps 344 named string keys to int values, one public static field per key. The values rise
 * strictly in declaration order from 2132017259 to 2132020333, so no two fields share a value.
 * Fields that share a name prefix mostly sit in runs of consecutive values, with holes between
 * many runs. No field is final, so readers get the current value at run time and any class may
 * reassign one.
 */
package com.bratavio.core;

/**
 * Has no methods or explicit constructor. Because the fields are not final, they are not
 * compile-time constants: javac does not inline them into other classes, and they cannot serve as
 * switch case labels.
 */
public final class StringIds9
{
    /**
     * Smallest value in the table; since values only increase below, every later field compares
     * greater than 2132017259.
     */
    public static int access_location = 2132017259;

    /**
     * The four accessibility_enabel_step fields hold 2132017260 to 2132017263 in step order, so as
     * declared step n maps to 2132017259 + n, for example step 3 gives 2132017262.
     */
    public static int accessibility_enabel_step_1 = 2132017260;

    public static int accessibility_enabel_step_2 = 2132017261;

    public static int accessibility_enabel_step_3 = 2132017262;

    public static int accessibility_enabel_step_4 = 2132017263;

    /**
     * The activation run resumes at 2132017265 after a hole: no field holds 2132017264, so code
     * must not treat the table as gap-free.
     */
    public static int activation_accessibility_justification = 2132017265;

    public static int activation_accessibility_need = 2132017266;

    public static int activation_accessibility_permission_sub_title = 2132017267;

    public static int activation_accessibility_permission_title = 2132017268;

    public static int activation_contact_permission_justification = 2132017269;

    /**
     * The m_permission pair holds 2132017270 and 2132017271, with the subtitle one below the
     * title.
     */
    public static int activation_m_permission_subtitle = 2132017270;

    public static int activation_m_permission_title = 2132017271;

    public static int activation_read_phone_state_permission_justification = 2132017272;

    /**
     * Jumps from 2132017272 to 2132017359, a gap of 87 and the first large break in the sequence.
     */
    public static int all_file_access_step_1 = 2132017359;

    /**
     * The three allow_permissions fields hold 2132017366 to 2132017368; the _to_qh and _to_qhlite
     * variants sit 1 and 2 above the base value.
     */
    public static int allow_permissions = 2132017366;

    public static int allow_permissions_to_qh = 2132017367;

    public static int allow_permissions_to_qhlite = 2132017368;

    /**
     * This manifest pair holds 2132017453 and 2132017454, 85 above allow_permissions_to_qhlite.
     */
    public static int anti_theft_activity_manifest_permission_sub_title = 2132017453;

    public static int anti_theft_activity_manifest_permission_title = 2132017454;

    /**
     * Each antispyware group holds four fields ordered justification, need, permission_sub_title,
     * permission_title on four consecutive values; here 2132017464 to 2132017467.
     */
    public static int antispyware_draw_over_apps_justification = 2132017464;

    public static int antispyware_draw_over_apps_need = 2132017465;

    public static int antispyware_draw_over_apps_permission_sub_title = 2132017466;

    public static int antispyware_draw_over_apps_permission_title = 2132017467;

    /**
     * The usage-access group starts at 2132017469, so 2132017468 lies between the two antispyware
     * groups and no field holds it.
     */
    public static int antispyware_usage_access_justification = 2132017469;

    public static int antispyware_usage_access_need = 2132017470;

    public static int antispyware_usage_access_permission_sub_title = 2132017471;

    public static int antispyware_usage_access_permission_title = 2132017472;

    /**
     * The antitheft fields fill 2132017473 to 2132017510 with only two holes: 2132017491, between
     * the location justification and m_permission_sub_title, and 2132017501 to 2132017502, between
     * the storage justification and usage access.
     */
    public static int antitheft_background_location_justification = 2132017473;

    public static int antitheft_background_location_need = 2132017474;

    public static int antitheft_background_location_permission_sub_title = 2132017475;

    public static int antitheft_background_location_permission_title = 2132017476;

    /**
     * These four single justification fields hold 2132017477 to 2132017480; none of them has need,
     * title or sub_title partners in this table.
     */
    public static int antitheft_calender_permission_justification = 2132017477;

    public static int antitheft_call_phone_justification = 2132017478;

    public static int antitheft_camera_permission_justification = 2132017479;

    public static int antitheft_contacts_permission_justification = 2132017480;

    /**
     * The do-not-disturb group keeps the justification, need, sub_title, title order on 2132017481
     * to 2132017484.
     */
    public static int antitheft_do_not_disturb_permission_justification = 2132017481;

    public static int antitheft_do_not_disturb_permission_need = 2132017482;

    public static int antitheft_do_not_disturb_permission_sub_title = 2132017483;

    public static int antitheft_do_not_disturb_permission_title = 2132017484;

    /**
     * The draw-over-apps group continues the run directly at 2132017485 to 2132017488, one above
     * the last do-not-disturb value.
     */
    public static int antitheft_draw_over_apps_justification = 2132017485;

    public static int antitheft_draw_over_apps_need = 2132017486;

    public static int antitheft_draw_over_apps_permission_sub_title = 2132017487;

    public static int antitheft_draw_over_apps_permission_title = 2132017488;

    public static int antitheft_get_accounts_permission_justification = 2132017489;

    public static int antitheft_location_permission_justification = 2132017490;

    /**
     * Resumes at 2132017492 after the hole at 2132017491 that follows the location justification.
     */
    public static int antitheft_m_permission_sub_title = 2132017492;

    public static int antitheft_m_permission_title = 2132017493;

    /**
     * In this group the order is justification, permission_need, permission_title, sub_title on
     * 2132017494 to 2132017497, so the title value is one below the sub_title value, unlike the
     * draw-over-apps groups.
     */
    public static int antitheft_manage_external_storage_justification = 2132017494;

    public static int antitheft_manage_external_storage_permission_need = 2132017495;

    public static int antitheft_manage_external_storage_permission_title = 2132017496;

    public static int antitheft_manage_external_storage_sub_title = 2132017497;

    public static int antitheft_read_phone_state_permission_justification = 2132017498;

    public static int antitheft_record_audio_justification = 2132017499;

    public static int antitheft_storage_permission_justification = 2132017500;

    /**
     * Resumes at 2132017503 after 2132017501 and 2132017502, which no field holds.
     */
    public static int antitheft_usage_access_justification = 2132017503;

    public static int antitheft_usage_access_need = 2132017504;

    public static int antitheft_usage_access_permission_sub_title = 2132017505;

    public static int antitheft_usage_access_permission_title = 2132017506;

    /**
     * The write-settings group, 2132017507 to 2132017510, ends the antitheft run.
     */
    public static int antitheft_write_settings_permission_justification = 2132017507;

    public static int antitheft_write_settings_permission_need = 2132017508;

    public static int antitheft_write_settings_permission_sub_title = 2132017509;

    public static int antitheft_write_settings_permission_title = 2132017510;

    /**
     * Five consecutive app_lock_activity fields, 2132017523 to 2132017527; the usage-access set
     * adds a description field ahead of its sub_title and title.
     */
    public static int app_lock_activity_draw_over_other_apps_setting_permission_sub_title = 2132017523;

    public static int app_lock_activity_draw_over_other_apps_setting_permission_title = 2132017524;

    public static int app_lock_activity_permit_usage_access_setting_permission_description = 2132017525;

    public static int app_lock_activity_permit_usage_access_setting_permission_sub_title = 2132017526;

    public static int app_lock_activity_permit_usage_access_setting_permission_title = 2132017527;

    /**
     * Stands alone at 2132017532, five above the last app_lock_activity value and 23 below the
     * first applock value.
     */
    public static int app_name = 2132017532;

    /**
     * The applock fields form three groups of four (accessibility, draw over apps, usage access),
     * giving twelve consecutive values from 2132017555 to 2132017566.
     */
    public static int applock_accessibility_justification = 2132017555;

    public static int applock_accessibility_need = 2132017556;

    public static int applock_accessibility_permission_sub_title = 2132017557;

    public static int applock_accessibility_permission_title = 2132017558;

    public static int applock_draw_over_apps_justification = 2132017559;

    public static int applock_draw_over_apps_need = 2132017560;

    public static int applock_draw_over_apps_permission_sub_title = 2132017561;

    public static int applock_draw_over_apps_permission_title = 2132017562;

    public static int applock_usage_access_justification = 2132017563;

    public static int applock_usage_access_need = 2132017564;

    public static int applock_usage_access_permission_sub_title = 2132017565;

    public static int applock_usage_access_permission_title = 2132017566;

    /**
     * The title and its _safepe variant take 2132017579 and 2132017580, and the four steps follow,
     * so step n maps to 2132017580 + n, for example step 4 gives 2132017584.
     */
    public static int background_location_permission_title = 2132017579;

    public static int background_location_permission_title_safepe = 2132017580;

    public static int background_location_step_1 = 2132017581;

    public static int background_location_step_2 = 2132017582;

    public static int background_location_step_3 = 2132017583;

    public static int background_location_step_4 = 2132017584;

    /**
     * Holds 2132017588, directly below battery_bluetooth_permission_justification and 12 below
     * battery_write_settings_permission_justification, so it is not in one run with the battery
     * write-settings group.
     */
    public static int batter_write_settings_permission_need = 2132017588;

    public static int battery_bluetooth_permission_justification = 2132017589;

    /**
     * The battery m_permission pair holds 2132017592 and 2132017593; 2132017590 and 2132017591 are
     * held by no field.
     */
    public static int battery_m_permission_sub_title = 2132017592;

    public static int battery_m_permission_title = 2132017593;

    /**
     * The battery write-settings group has only three fields (justification, sub_title, title) on
     * 2132017600 to 2132017602, with no need field beside them.
     */
    public static int battery_write_settings_permission_justification = 2132017600;

    public static int battery_write_settings_permission_sub_title = 2132017601;

    public static int battery_write_settings_permission_title = 2132017602;

    /**
     * calender_category and the call m_permission pair hold 2132017672 to 2132017674;
     * call_phone_justification at 2132017676 skips 2132017675.
     */
    public static int calender_category = 2132017672;

    public static int call_m_permission_sub_title = 2132017673;

    public static int call_m_permission_title = 2132017674;

    public static int call_phone_justification = 2132017676;

    public static int camera_justification = 2132017682;

    /**
     * Jumps 89 from camera_justification at 2132017682 to 2132017771.
     */
    public static int contacts_category = 2132017771;

    public static int desc_setup_lock_screen = 2132017838;

    /**
     * The single entries from desc_setup_lock_screen to empty_space are spaced unevenly, 5, 37, 5,
     * 16 and 13 apart, from 2132017838 to 2132017914.
     */
    public static int device_admin_1 = 2132017843;

    public static int dlg_desc_perm_doze = 2132017880;

    public static int do_not_disturb_step_1 = 2132017885;

    public static int draw_over_other_apps_step_1 = 2132017901;

    public static int empty_space = 2132017914;

    /**
     * The fourteen feature_name fields fill 2132017993 to 2132018006 with no hole, one value per
     * feature.
     */
    public static int feature_name_activation = 2132017993;

    public static int feature_name_antispyware = 2132017994;

    public static int feature_name_app_lock = 2132017995;

    public static int feature_name_parental_control = 2132017996;

    public static int feature_name_phone_boost = 2132017997;

    public static int feature_name_play_store_adviser = 2132017998;

    public static int feature_name_safe_pay = 2132017999;

    public static int feature_name_scan = 2132018000;

    public static int feature_name_secure_delete = 2132018001;

    public static int feature_name_share_log = 2132018002;

    public static int feature_name_web_security = 2132018003;

    public static int feature_name_wifi_security = 2132018004;

    public static int feature_name_youtube_shorts = 2132018005;

    public static int feature_name_youtube_supervision = 2132018006;

    /**
     * grant_access and grant_all hold 2132018157 and 2132018159, skipping 2132018158.
     */
    public static int grant_access = 2132018157;

    public static int grant_all = 2132018159;

    /**
     * The gs_msg pair holds 2132018201 and 2132018208, seven apart.
     */
    public static int gs_msg_device_admin_confirmation = 2132018201;

    public static int gs_msg_settings_uninstall_secure = 2132018208;

    public static int how_to_enable_this_permission = 2132018237;

    public static int image_content_description = 2132018253;

    /**
     * The intruder fields span 2132018272 to 2132018292 with holes at 2132018273, at 2132018282 to
     * 2132018283 and at 2132018291.
     */
    public static int intruder_camera_permission_justification = 2132018272;

    /**
     * The device-admin group keeps the justification, need, sub_title, title order on 2132018274
     * to 2132018277.
     */
    public static int intruder_device_admin_permission_justification = 2132018274;

    public static int intruder_device_admin_permission_need = 2132018275;

    public static int intruder_device_admin_permission_sub_title = 2132018276;

    public static int intruder_device_admin_permission_title = 2132018277;

    public static int intruder_draw_over_apps_justification = 2132018278;

    public static int intruder_draw_over_apps_need = 2132018279;

    public static int intruder_draw_over_apps_permission_sub_title = 2132018280;

    public static int intruder_draw_over_apps_permission_title = 2132018281;

    /**
     * Resumes at 2132018284 after the draw-over-apps group ends at 2132018281.
     */
    public static int intruder_location_permission_justification = 2132018284;

    public static int intruder_m_permission_sub_title = 2132018285;

    public static int intruder_m_permission_title = 2132018286;

    /**
     * Like the antitheft storage group, this one orders permission_title before sub_title, on
     * 2132018287 to 2132018290.
     */
    public static int intruder_manage_external_storage_justification = 2132018287;

    public static int intruder_manage_external_storage_permission_need = 2132018288;

    public static int intruder_manage_external_storage_permission_title = 2132018289;

    public static int intruder_manage_external_storage_sub_title = 2132018290;

    /**
     * Sits at 2132018292, past a hole at 2132018291.
     */
    public static int intruder_storage_permission_justification = 2132018292;

    /**
     * The four lbl_accessibility_permission variants hold 2132018351 to 2132018354.
     */
    public static int lbl_accessibility_permission = 2132018351;

    public static int lbl_accessibility_permission_app_lock = 2132018352;

    public static int lbl_accessibility_permission_for_parental_control = 2132018353;

    public static int lbl_accessibility_permission_for_safe_browsing = 2132018354;

    /**
     * lbl_activation at 2132018356 and lbl_all_file_access_permission at 2132018358 each sit one
     * past a value held by no field.
     */
    public static int lbl_activation = 2132018356;

    public static int lbl_all_file_access_permission = 2132018358;

    public static int lbl_antitheft = 2132018363;

    public static int lbl_antitheft_action_bar = 2132018364;

    public static int lbl_applock = 2132018373;

    /**
     * The background-location desc, details and title hold 2132018389 to 2132018391, and
     * lbl_battery follows directly at 2132018392.
     */
    public static int lbl_background_location_permission_desc = 2132018389;

    public static int lbl_background_location_permission_details = 2132018390;

    public static int lbl_background_location_permission_title = 2132018391;

    public static int lbl_battery = 2132018392;

    public static int lbl_battery_saver = 2132018405;

    /**
     * From here to lbl_camera_permission the values are 2132018425, 2132018428, 2132018430 and
     * 2132018431, so only the last two are adjacent.
     */
    public static int lbl_bluettoth_permission = 2132018425;

    public static int lbl_call = 2132018428;

    public static int lbl_call_support = 2132018430;

    public static int lbl_camera_permission = 2132018431;

    public static int lbl_deep_scan = 2132018447;

    /**
     * The device-admin pair holds 2132018449 and 2132018450.
     */
    public static int lbl_device_admin_permisssion = 2132018449;

    public static int lbl_device_admin_permisssion_uninstall_protection = 2132018450;

    public static int lbl_draw_over_other_apps_permission = 2132018458;

    public static int lbl_fine_location_permission_title = 2132018467;

    public static int lbl_intruder = 2132018475;

    public static int lbl_intruder_toolbar = 2132018477;

    public static int lbl_manage_external_storage_permission_antitheft = 2132018484;

    public static int lbl_notification_servise_permission = 2132018500;

    public static int lbl_otp = 2132018503;

    public static int lbl_overlay_permission_details = 2132018504;

    public static int lbl_parental_control = 2132018523;

    /**
     * The seven lbl_permission_M fields and the two accessibility help fields after them fill
     * 2132018527 to 2132018535 with no hole.
     */
    public static int lbl_permission_M_Get_Account_permissions = 2132018527;

    public static int lbl_permission_M_Read_Contact_permissions = 2132018528;

    public static int lbl_permission_M_Write_Contact_permissions = 2132018529;

    public static int lbl_permission_M_call_phone_permissions = 2132018530;

    public static int lbl_permission_M_read_calender_permissions = 2132018531;

    public static int lbl_permission_M_record_audio_permissions = 2132018532;

    public static int lbl_permission_M_write_calender_permissions = 2132018533;

    public static int lbl_permission_accessibility_help = 2132018534;

    public static int lbl_permission_accessibility_setting_mismatch_help = 2132018535;

    /**
     * Resumes at 2132018537 after a hole at 2132018536; lbl_permission_desc_M_permissions follows
     * at 2132018538.
     */
    public static int lbl_permission_app_info_msg = 2132018537;

    public static int lbl_permission_desc_M_permissions = 2132018538;

    /**
     * The dnd trio holds 2132018541 to 2132018543, after a hole at 2132018539 to 2132018540.
     */
    public static int lbl_permission_desc_dnd = 2132018541;

    public static int lbl_permission_dnd = 2132018542;

    public static int lbl_permission_dnd_title = 2132018543;

    /**
     * The write-settings trio holds 2132018545 to 2132018547, skipping 2132018544.
     */
    public static int lbl_permission_write_settings = 2132018545;

    public static int lbl_permission_write_settings_battery_saver = 2132018546;

    public static int lbl_permission_write_system_setting_info = 2132018547;

    public static int lbl_phone_boost_permission = 2132018549;

    public static int lbl_play_store_adviser = 2132018550;

    /**
     * The post-notification pair holds 2132018553 and 2132018554, three above
     * lbl_play_store_adviser.
     */
    public static int lbl_post_notification = 2132018553;

    public static int lbl_post_notification_justification = 2132018554;

    public static int lbl_quick_settings = 2132018567;

    public static int lbl_safe_pay = 2132018570;

    /**
     * lbl_screen_lock, lbl_screen_time and lbl_screentime_for_permission are consecutive,
     * 2132018579 to 2132018581.
     */
    public static int lbl_screen_lock = 2132018579;

    public static int lbl_screen_time = 2132018580;

    public static int lbl_screentime_for_permission = 2132018581;

    public static int lbl_secure_delete = 2132018583;

    public static int lbl_setup_lock_screen = 2132018588;

    public static int lbl_share_log = 2132018589;

    /**
     * The uninstall pair holds 2132018614 and 2132018615.
     */
    public static int lbl_uninstall = 2132018614;

    public static int lbl_unistall_for_permission = 2132018615;

    public static int lbl_usage_access_permission = 2132018621;

    public static int lbl_web_security = 2132018628;

    public static int lbl_wifi_security = 2132018629;

    /**
     * The two YouTube labels hold 2132018634 and 2132018636, with 2132018635 held by no field.
     */
    public static int lbl_youtube_shorts_for_permission = 2132018634;

    public static int lbl_youtube_supervision_for_permission = 2132018636;

    public static int learn_more = 2132018638;

    /**
     * The location trio holds 2132018708 to 2132018710 in category, justification, title order.
     */
    public static int location_category = 2132018708;

    public static int location_justification = 2132018709;

    public static int location_permission_title = 2132018710;

    /**
     * The log pair holds 2132018714 and 2132018716, two apart.
     */
    public static int log_no_permission = 2132018714;

    public static int log_permission_granted = 2132018716;

    /**
     * Jumps 343 from log_permission_granted at 2132018716 to 2132019059, the largest gap in the
     * table.
     */
    public static int notification_permission_1 = 2132019059;

    /**
     * The parental-control groups sit at 2132019115 to 2132019118, 2132019120 to 2132019123 and
     * 2132019130 to 2132019133; no field holds 2132019119 or 2132019124 to 2132019129.
     */
    public static int parental_control_accessibility_justification = 2132019115;

    public static int parental_control_accessibility_need = 2132019116;

    public static int parental_control_accessibility_permission_sub_title = 2132019117;

    public static int parental_control_accessibility_permission_title = 2132019118;

    public static int parental_control_draw_over_apps_justification = 2132019120;

    public static int parental_control_draw_over_apps_need = 2132019121;

    public static int parental_control_draw_over_apps_permission_sub_title = 2132019122;

    public static int parental_control_draw_over_apps_permission_title = 2132019123;

    public static int parental_control_usage_access_justification = 2132019130;

    public static int parental_control_usage_access_need = 2132019131;

    public static int parental_control_usage_access_permission_sub_title = 2132019132;

    public static int parental_control_usage_access_permission_title = 2132019133;

    /**
     * These four permission fields fill 2132019159 to 2132019162.
     */
    public static int permission_info_txt = 2132019159;

    public static int permissions = 2132019160;

    public static int permissions_needs_to_be_granted = 2132019161;

    public static int permissions_not_found = 2132019162;

    /**
     * The phone_boost fields fill 2132019171 to 2132019177: a four-field storage group ordered
     * with title before sub_title, then a three-field storage group with no need field.
     */
    public static int phone_boost_manage_external_storage_justification = 2132019171;

    public static int phone_boost_manage_external_storage_permission_need = 2132019172;

    public static int phone_boost_manage_external_storage_permission_title = 2132019173;

    public static int phone_boost_manage_external_storage_sub_title = 2132019174;

    public static int phone_boost_storage_justification = 2132019175;

    public static int phone_boost_storage_permission_title = 2132019176;

    public static int phone_boost_storage_sub_title = 2132019177;

    /**
     * The eight playstore_app_advisor fields fill 2132019555 to 2132019562 in two groups of four.
     */
    public static int playstore_app_advisor_accessibility_justification = 2132019555;

    public static int playstore_app_advisor_accessibility_need = 2132019556;

    public static int playstore_app_advisor_accessibility_permission_sub_title = 2132019557;

    public static int playstore_app_advisor_accessibility_permission_title = 2132019558;

    public static int playstore_app_advisor_draw_over_apps_justification = 2132019559;

    public static int playstore_app_advisor_draw_over_apps_need = 2132019560;

    public static int playstore_app_advisor_draw_over_apps_permission_sub_title = 2132019561;

    public static int playstore_app_advisor_draw_over_apps_permission_title = 2132019562;

    /**
     * The read_ fields hold five consecutive values, 2132019681 to 2132019685.
     */
    public static int read_contacts = 2132019681;

    public static int read_external_storage = 2132019682;

    public static int read_external_storage_justification = 2132019683;

    public static int read_phone_state = 2132019684;

    public static int read_photos_and_media_justification = 2132019685;

    /**
     * The fifteen safe_pay fields fill 2132019753 to 2132019767 with no hole; the m_permission
     * trio in the middle has no need field, so that group holds three values, not four.
     */
    public static int safe_pay_background_location_justification = 2132019753;

    public static int safe_pay_background_location_need = 2132019754;

    public static int safe_pay_background_location_permission_sub_title = 2132019755;

    public static int safe_pay_background_location_permission_title = 2132019756;

    public static int safe_pay_draw_over_apps_justification = 2132019757;

    public static int safe_pay_draw_over_apps_need = 2132019758;

    public static int safe_pay_draw_over_apps_permission_sub_title = 2132019759;

    public static int safe_pay_draw_over_apps_permission_title = 2132019760;

    public static int safe_pay_m_permission_justification = 2132019761;

    public static int safe_pay_m_permission_subtitle = 2132019762;

    public static int safe_pay_m_permission_title = 2132019763;

    public static int safe_pay_usage_access_justification = 2132019764;

    public static int safe_pay_usage_access_need = 2132019765;

    public static int safe_pay_usage_access_permission_sub_title = 2132019766;

    public static int safe_pay_usage_access_permission_title = 2132019767;

    /**
     * The all-file-access group orders description, need, sub_title, title on 2132019794 to
     * 2132019797, and the manifest pair follows at 2132019798 and 2132019799.
     */
    public static int scan_activity_all_file_access_setting_permission_description = 2132019794;

    public static int scan_activity_all_file_access_setting_permission_need = 2132019795;

    public static int scan_activity_all_file_access_setting_permission_sub_title = 2132019796;

    public static int scan_activity_all_file_access_setting_permission_title = 2132019797;

    public static int scan_activity_manifest_permission_sub_title = 2132019798;

    public static int scan_activity_manifest_permission_title = 2132019799;

    /**
     * Resumes at 2132019804 after 2132019800 to 2132019803, which no field holds.
     */
    public static int scan_manage_external_storage_permission_sub_title = 2132019804;

    public static int scan_manage_external_storage_permission_title = 2132019805;

    /**
     * The screen_time usage-access group holds 2132019828 to 2132019831.
     */
    public static int screen_time_usage_access_justification = 2132019828;

    public static int screen_time_usage_access_need = 2132019829;

    public static int screen_time_usage_access_permission_sub_title = 2132019830;

    public static int screen_time_usage_access_permission_title = 2132019831;

    /**
     * The secure_delete fields span 2132019849 to 2132019862 with holes at 2132019851 to
     * 2132019853 and at 2132019860.
     */
    public static int secure_delete_calender_permission_justification = 2132019849;

    public static int secure_delete_contact_permission_justification = 2132019850;

    public static int secure_delete_m_permission_subtitle = 2132019854;

    public static int secure_delete_m_permission_title = 2132019855;

    public static int secure_delete_manage_external_storage_justification = 2132019856;

    public static int secure_delete_manage_external_storage_permission_need = 2132019857;

    public static int secure_delete_manage_external_storage_permission_title = 2132019858;

    public static int secure_delete_manage_external_storage_sub_title = 2132019859;

    /**
     * Sits at 2132019861, one past the hole at 2132019860 that follows the storage sub_title.
     */
    public static int secure_delete_read_phone_state_permission_justification = 2132019861;

    public static int secure_delete_storage_permission_justification = 2132019862;

    /**
     * The seven share_logs fields fill 2132019961 to 2132019967 with no hole.
     */
    public static int share_logs_m_permission_subtitle = 2132019961;

    public static int share_logs_m_permission_title = 2132019962;

    public static int share_logs_manage_external_storage_justification = 2132019963;

    public static int share_logs_manage_external_storage_permission_need = 2132019964;

    public static int share_logs_manage_external_storage_permission_title = 2132019965;

    public static int share_logs_manage_external_storage_sub_title = 2132019966;

    public static int share_logs_storage_permission_justification = 2132019967;

    /**
     * steps and storage_category hold 2132020010 and 2132020016, six apart.
     */
    public static int steps = 2132020010;

    public static int storage_category = 2132020016;

    /**
     * The uninstall_admin group has three fields on 2132020149 to 2132020151, with no
     * permission_title among them.
     */
    public static int uninstall_admin_permission_justification = 2132020149;

    public static int uninstall_admin_permission_need = 2132020150;

    public static int uninstall_admin_permission_sub_title = 2132020151;

    /**
     * The uninstall draw-over-apps and usage-access groups form one run from 2132020156 to
     * 2132020163, after a hole at 2132020152 to 2132020155.
     */
    public static int uninstall_draw_over_apps_justification = 2132020156;

    public static int uninstall_draw_over_apps_need = 2132020157;

    public static int uninstall_draw_over_apps_permission_sub_title = 2132020158;

    public static int uninstall_draw_over_apps_permission_title = 2132020159;

    public static int uninstall_protection_usage_access_justification = 2132020160;

    public static int uninstall_protection_usage_access_need = 2132020161;

    public static int uninstall_protection_usage_access_permission_sub_title = 2132020162;

    public static int uninstall_protection_usage_access_permission_title = 2132020163;

    public static int usage_access_step_1 = 2132020195;

    /**
     * The eight web_security fields fill 2132020228 to 2132020235 in two groups of four.
     */
    public static int web_security_accessibility_justification = 2132020228;

    public static int web_security_accessibility_need = 2132020229;

    public static int web_security_accessibility_permission_sub_title = 2132020230;

    public static int web_security_accessibility_permission_title = 2132020231;

    public static int web_security_draw_over_apps_justification = 2132020232;

    public static int web_security_draw_over_apps_need = 2132020233;

    public static int web_security_draw_over_apps_permission_sub_title = 2132020234;

    public static int web_security_draw_over_apps_permission_title = 2132020235;

    public static int why_needs_these_permissions = 2132020266;

    /**
     * The wifi_security background-location group holds 2132020269 to 2132020272 and the
     * draw-over-apps group holds 2132020274 to 2132020277, with holes at 2132020273 and
     * 2132020278.
     */
    public static int wifi_security_background_location_justification = 2132020269;

    public static int wifi_security_background_location_need = 2132020270;

    public static int wifi_security_background_location_permission_sub_title = 2132020271;

    public static int wifi_security_background_location_permission_title = 2132020272;

    public static int wifi_security_draw_over_apps_justification = 2132020274;

    public static int wifi_security_draw_over_apps_need = 2132020275;

    public static int wifi_security_draw_over_apps_permission_sub_title = 2132020276;

    public static int wifi_security_draw_over_apps_permission_title = 2132020277;

    /**
     * From the location justification through write_settings_step_1 the values run unbroken,
     * 2132020279 to 2132020284.
     */
    public static int wifi_security_location_permission_justification = 2132020279;

    public static int wifi_security_m_permission_subtitle = 2132020280;

    public static int wifi_security_m_permission_title = 2132020281;

    public static int write_external_storage = 2132020282;

    public static int write_sd_card_1 = 2132020283;

    public static int write_settings_step_1 = 2132020284;

    /**
     * The youtube_shorts group holds 2132020321 to 2132020324; the youtube_supervision groups
     * follow at 2132020326 to 2132020333, after a hole at 2132020325.
     */
    public static int youtube_shorts_accessibility_justification = 2132020321;

    public static int youtube_shorts_accessibility_need = 2132020322;

    public static int youtube_shorts_accessibility_permission_sub_title = 2132020323;

    public static int youtube_shorts_accessibility_permission_title = 2132020324;

    public static int youtube_supervision_draw_over_apps_justification = 2132020326;

    public static int youtube_supervision_draw_over_apps_need = 2132020327;

    public static int youtube_supervision_draw_over_apps_permission_sub_title = 2132020328;

    public static int youtube_supervision_draw_over_apps_permission_title = 2132020329;

    public static int youtube_supervision_notification_access_justification = 2132020330;

    public static int youtube_supervision_notification_access_need = 2132020331;

    public static int youtube_supervision_notification_access_permission_sub_title = 2132020332;

    /**
     * Largest value in the table; it lies 3074 above the first field, while the table has 344
     * fields, so most values in that span are held by no field.
     */
    public static int youtube_supervision_notification_access_permission_title = 2132020333;
}
