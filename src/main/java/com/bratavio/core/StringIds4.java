/*
 * Holds int identifiers named after app features, limits, lengths and notification day counts, one
 * mutable public static field each, which other code reads to look up the matching value. Because
 * the fields are not final, they are not compile-time constants: a switch case label cannot use
 * them and any code may reassign them at runtime. The values rise in declaration order but skip
 * some numbers, such as 2131427333 for app_access followed by 2131427335 for backup.
 */
package com.bratavio.core;

public final class StringIds4 {
    public static int anti_spyware = 2131427330;
    public static int antispam = 2131427331;
    public static int antitheft = 2131427332;
    public static int app_access = 2131427333;
    public static int backup = 2131427335;
    public static int backup_monitor = 2131427336;
    public static int battery = 2131427337;
    public static int before_download_scan = 2131427341;
    public static int blocked_message_max_length = 2131427342;
    public static int broadcast_message = 2131427344;
    public static int build_language = 2131427348;
    public static int build_pack = 2131427349;
    public static int build_type = 2131427350;
    public static int call_block = 2131427351;
    public static int call_forward = 2131427352;
    public static int clean_cache = 2131427354;
    public static int continuous_trace = 2131427358;
    public static int dlg_forward_lines = 2131427362;
    public static int document_vault = 2131427363;
    public static int enhanced_notification = 2131427364;
    public static int expiry = 2131427365;
    public static int extension_months_promote = 2131427366;
    public static int extension_months_rate = 2131427367;
    public static int firewall = 2131427368;
    public static int floating_window = 2131427369;
    public static int free_trial = 2131427370;
    public static int gallery_vault = 2131427371;
    public static int hackmonitor = 2131427373;
    public static int int_dash_progress_circle_margin = 2131427375;
    public static int int_lines_at_lock_device_msg_edittext = 2131427376;
    public static int international_call_block = 2131427377;
    /**
     * The five length_ fields take consecutive values, 2131427385 for length_country_code through
     * 2131427389 for length_user_name.
     */
    public static int length_country_code = 2131427385;
    public static int length_email_address = 2131427386;
    public static int length_mobile_number = 2131427387;
    public static int length_product_key = 2131427388;
    public static int length_user_name = 2131427389;
    /**
     * No field here holds a value between 2131427389 and 2131427427, so a value cannot be derived
     * by adding an offset to a neighbouring field; code must read the field itself.
     */
    public static int malware_db_max_limit = 2131427427;
    public static int malware_upload_max_limit = 2131427428;
    public static int max_Block_Count = 2131427436;
    public static int move_data = 2131427437;
    public static int network_monitor = 2131427459;
    public static int offer = 2131427462;
    public static int optimization = 2131427463;
    public static int parental_control = 2131427465;
    public static int permission_manager = 2131427466;
    public static int personal_security = 2131427467;
    public static int privacy_protection = 2131427471;
    public static int privacyadviser = 2131427472;
    public static int push = 2131427473;
    public static int qhbrowser = 2131427474;
    public static int quicksettings_notification = 2131427476;
    public static int renewal_notification_days = 2131427477;
    public static int renewal_warning_days = 2131427478;
    public static int reward_points = 2131427479;
    public static int safe_box = 2131427480;
    public static int scan = 2131427481;
    public static int scan_queue_capacity = 2131427483;
    public static int screen_time = 2131427484;
    /**
     * The secret_ minimum and maximum identifiers are not a fixed distance apart, e.g. 2131427485
     * and 2131427486 for the answer but 2131427487 and 2131427491 for the code, so code pairing a
     * min with a max must read both fields.
     */
    public static int secret_answer_max_length = 2131427485;
    public static int secret_answer_min_length = 2131427486;
    public static int secret_code_max_length = 2131427487;
    public static int secret_code_max_length_password = 2131427488;
    public static int secret_code_min_length = 2131427491;
    public static int secure_delete = 2131427492;
    public static int securityadviser = 2131427493;
    public static int share = 2131427497;
    public static int sms_registration = 2131427499;
    public static int sms_wallet = 2131427500;
    public static int storage = 2131427502;
    public static int stub = 2131427503;
    public static int system_event_notifier = 2131427508;
    /**
     * The four trial_ fields run from 2131427510 to 2131427513 without gaps, while the renewal_
     * and vdb_ day fields sit elsewhere in the sequence.
     */
    public static int trial_notification_days = 2131427510;
    public static int trial_reminder_days_multiplier = 2131427511;
    public static int trial_reminder_days_to_expiry = 2131427512;
    public static int trial_warning_days = 2131427513;
    public static int uninstall_protection = 2131427514;
    public static int update = 2131427515;
    public static int value_build_language = 2131427516;
    public static int vault = 2131427517;
    public static int vdb_warning1_days = 2131427518;
    public static int vdb_warning2_days = 2131427519;
    public static int virus_protection = 2131427521;
    public static int web_security = 2131427522;
    public static int widgets = 2131427523;
    public static int wrong_password_attempts = 2131427524;
    public static int youtube_supervision = 2131427525;
}
