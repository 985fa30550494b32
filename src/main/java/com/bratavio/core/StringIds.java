/*
 * Holds int resource ids copied from R.string, one field per resource, plus a nested Strings class
 * with a further set. Each field is assigned once, when its class is initialized, and callers pass
 * these ints wherever a string resource id is expected.
 */
package com.bratavio.core;

/**
 * Every member is static, so callers read StringIds.name without an instance; being final, the
 * class cannot be subclassed.
 */
public final class StringIds {

   /**
    * These fields are not final, so they are not compile-time constants: they cannot serve as
    * switch case labels, and any assignment elsewhere changes the id every later reader sees.
    */
   public static int STR_APP_REMOVED                    = R.string.STR_APP_REMOVED;
    
    /**
     * Each initializer names R.string.X, which exists only while a string resource X is defined;
     * removing or renaming that resource stops this class from compiling.
     */
    public static int STR_APP_SKIPPED                   = R.string.STR_APP_SKIPPED;
    
    public static int STR_DELETED                       = R.string.STR_DELETED;
    
    public static int STR_DELETE_FAILED                 = R.string.STR_DELETE_FAILED;
    
    public static int STR_NONE                          = R.string.STR_NONE;
    
    public static int STR_QUARANTINED                   = R.string.STR_QUARANTINED;
    
    public static int STR_REPAIRED                      = R.string.STR_REPAIRED;

    public static int STR_REPAIR_FAILED                 = R.string.STR_REPAIR_FAILED;
    
    public static int STR_SKIPPED                       = R.string.STR_SKIPPED;
       
    /**
     * Okay here and okay further down are separate fields, each bound to its own resource; Java
     * names are case-sensitive, so both compile.
     */
    public static int Okay                              = R.string.Okay;
    
    public static int active_threat                     = R.string.active_threat;
    
    public static int active_threat_sub_title           = R.string.active_threat_sub_title;
    
    public static int active_threat_info                = R.string.active_threat_info;
    
    public static int adware_info                       = R.string.adware_info;
    
    public static int after_30_day                      = R.string.after_30_day;
    
    public static int after_45_day                      = R.string.after_45_day;
    
    public static int after_7_day                       = R.string.after_7_day;
    
    public static int alert_msg                         = R.string.alert_msg;
    
    public static int alright                           = R.string.alright;
    
    public static int am                                = R.string.am;    
    
    /**
     * The analytics_scan_ fields hold ids like every other field here; the characters themselves
     * come from resolving the id through a Context or Resources.
     */
    public static int analytics_scan_VDB_date_back_to_normal    = R.string.analytics_scan_VDB_date_back_to_normal;
    
    public static int analytics_scan_background_scan            = R.string.analytics_scan_background_scan;
    
    public static int analytics_scan_before_download            = R.string.analytics_scan_before_download;
    
    public static int analytics_scan_before_download_scan       = R.string.analytics_scan_before_download_scan;
    
    public static int analytics_scan_cleared_resolved_threats   = R.string.analytics_scan_cleared_resolved_threats;
    
    public static int analytics_scan_cloud_scan                 = R.string.analytics_scan_cloud_scan;
    
    public static int analytics_scan_deleted_quarantined_threats=R.string.analytics_scan_deleted_quarantined_threats;
    
    public static int analytics_scan_disabled                   = R.string.analytics_scan_disabled;
    
    public static int analytics_scan_enabled                    = R.string.analytics_scan_enabled;
    
    public static int analytics_scan_from_notification          = R.string.analytics_scan_from_notification;
    
    /**
     * Each field copies the id of the resource with exactly its own name, so adding an entry means
     * adding both the resource and a matching line here.
     */
    public static int analytics_scan_ignored_threats            = R.string.analytics_scan_ignored_threats;
    
    public static int analytics_scan_invalid_VDB_date           = R.string.analytics_scan_invalid_VDB_date;
    
    public static int analytics_scan_old_app_store_version      = R.string.analytics_scan_old_app_store_version;
    
    public static int analytics_scan_on_install_app_scan        = R.string.analytics_scan_on_install_app_scan;
    
    public static int analytics_scan_quarantine_days_to_delete  = R.string.analytics_scan_quarantine_days_to_delete;
    
    public static int analytics_scan_restored_quarantined_threats=R.string.analytics_scan_restored_quarantined_threats;
    
    public static int analytics_scan_scanning                   = R.string.analytics_scan_scanning;
    
    public static int analytics_scan_scanning_notification       = R.string.analytics_scan_scanning_notification;
    
    public static int analytics_scan_schedule_detail            = R.string.analytics_scan_schedule_detail;
    
    public static int analytics_scan_schedule_home              = R.string.analytics_scan_schedule_home;
    
    public static int analytics_scan_scheduled_scan_added       = R.string.analytics_scan_scheduled_scan_added;
    
    public static int analytics_scan_scheduled_scan_deleted     = R.string.analytics_scan_scheduled_scan_deleted;
    
    public static int analytics_scan_scheduled_scan_edited      = R.string.analytics_scan_scheduled_scan_edited;
    
    public static int analytics_scan_sd_card_scan               = R.string.analytics_scan_sd_card_scan;
    
    public static int analytics_scan_skip_threats               = R.string.analytics_scan_skip_threats;
    
    public static int analytics_scan_started_from_rdm           = R.string.analytics_scan_started_from_rdm;
    
    public static int analytics_scan_threat_list                = R.string.analytics_scan_threat_list;
    
    public static int analytics_scan_threat_prompt              = R.string.analytics_scan_threat_prompt;
    
    public static int analytics_scan_uninstall_threats          = R.string.analytics_scan_uninstall_threats;   
    
    public static int analytics_scan_version_name_not_found     = R.string.analytics_scan_version_name_not_found;
    
    public static int analytics_scan_vulnerability_deleted      = R.string.analytics_scan_vulnerability_deleted;
    
    public static int analytics_scan_vulnerability_details      = R.string.analytics_scan_vulnerability_details;
    
    public static int analytics_scan_vulnerability_prompt       = R.string.analytics_scan_vulnerability_prompt;
    
    public static int analytics_scan_vulnerability_scan         = R.string.analytics_scan_vulnerability_scan;
   
    public static int analytics_scan_vulnerability_src_app_details  = R.string.analytics_scan_vulnerability_src_app_details;
    
    public static int analytics_scan_vulnerability_src_app_list     = R.string.analytics_scan_vulnerability_src_app_list;
    
    public static int analytics_scan_vulnerability_src_global_prompt= R.string.analytics_scan_vulnerability_src_global_prompt;
    
    public static int analytics_scan_vulnerability_trusted          = R.string.analytics_scan_vulnerability_trusted;
    
    public static int analytics_scan_vulnerability_uninstalled      = R.string.analytics_scan_vulnerability_uninstalled;
    
    public static int anti_keylogger                = R.string.anti_keylogger;
    
    public static int anti_keylogger_info           = R.string.anti_keylogger_info;
    
    public static int app_advisor                   = R.string.app_advisor;
    
    public static int app_scan_complete             = R.string.app_scan_complete;
    
    public static int app_scan_failed               = R.string.app_scan_failed;
    
    public static int app_sub_text                  = R.string.app_sub_text;
    
    public static int applications_number           = R.string.applications_number;
    
    public static int at_risk                       = R.string.at_risk;
    
    public static int background_scan_detail        = R.string.background_scan_detail;
   
    /**
     * cancel, cancel_full_scan, cancel_quick_scan and cancel_scan are four distinct resources, so
     * changing the text of one leaves the others as they are.
     */
    public static int cancel                        = R.string.cancel;
    
    public static int cancel_full_scan              = R.string.cancel_full_scan;
    
    public static int cancel_quick_scan             = R.string.cancel_quick_scan;
    
    public static int cancel_scan                   = R.string.cancel_scan;
    
    public static int clear                         = R.string.clear;
    
    public static int close                         = R.string.close;
    
    public static int colon                         = R.string.colon;
    
    public static int day_in_week                   = R.string.day_in_week;
    
    public static int deep_Scan_in_porgress         = R.string.deep_Scan_in_porgress;
    
    public static int delete                        = R.string.delete;
    
    public static int delete_all_selected_threat    = R.string.delete_all_selected_threat;
   
    public static int delete_all_selected_threat_single = R.string.delete_all_selected_threat_single;   
    
    public static int deletion_of_quarantine_file_sub_text = R.string.deletion_of_quarantine_file_sub_text;
       
    public static int deletion_of_quarantine_file_text     = R.string.deletion_of_quarantine_file_text;
   
    public static int detected                             = R.string.detected;  
 
    public static int do_not_ignore                        = R.string.do_not_ignore;
    
    public static int enable_playstore_advisor             = R.string.enable_playstore_advisor;
    
    public static int error_scan_file_delete_failed        = R.string.error_scan_file_delete_failed;
    
    public static int every_day_in_month                   = R.string.every_day_in_month;
    
    public static int everyday                             = R.string.everyday;
    
    public static int f                                    = R.string.f;
    
    public static int fake_app_info                        = R.string.fake_app_info;
    
    public static int fake_applications                    = R.string.fake_applications;
    
    public static int fake_applications_info               = R.string.fake_applications_info;
    
    /**
     * The weekday entries come in pairs such as fri and friday, each pair pointing at two separate
     * resources.
     */
    public static int fri                                  = R.string.fri;
    
    public static int friday                               = R.string.friday;
    
    public static int from_qh_cloud                        = R.string.from_qh_cloud;

    public static int from_qh_cloud_info                   = R.string.from_qh_cloud_info;
    
    public static int full_scan                            = R.string.full_scan;
    
    public static int full_scan_info_subtext               = R.string.full_scan_info_subtext;
    
    public static int full_scan_quit_msg                   = R.string.full_scan_quit_msg;
    
    public static int full_scan_setting                    = R.string.full_scan_setting;
    
    public static int ignore                               = R.string.ignore;
    
    public static int ignored_threat                       = R.string.ignored_threat;
    
    public static int ignored_threat_info                  = R.string.ignored_threat_info;
    
    public static int ignored_threat_sub_title             = R.string.ignored_threat_sub_title;
    
    public static int installed_apps                       = R.string.installed_apps;
    
    public static int installed_apps_info                  = R.string.installed_apps_info;
    
    public static int jem                                  = R.string.jem;
    
    public static int last_scan_2_minutes_ago              = R.string.last_scan_2_minutes_ago;
    
    public static int last_scan_few_minutes_ago            = R.string.last_scan_few_minutes_ago;
    
    public static int last_scan_just_now                   = R.string.last_scan_just_now;
    
    public static int lbl_anti_keylogger_scan_details      = R.string.lbl_anti_keylogger_scan_details;
    
    public static int lbl_app_scanned                      = R.string.lbl_app_scanned;
    
    public static int lbl_application                      = R.string.lbl_application;    
    
    public static int lbl_av_app_already_trusted           = R.string.lbl_av_app_already_trusted;
    
    public static int lbl_av_app_not_exist                 = R.string.lbl_av_app_not_exist;
    
    public static int lbl_av_file_not_exist                = R.string.lbl_av_file_not_exist;
    
    public static int lbl_av_threat_delete_failed          = R.string.lbl_av_threat_delete_failed;
    
    /**
     * All lbl_ fields resolve only through R.string, so a lookup fails only if the id is stale at
     * runtime, not here.
     */
    public static int lbl_av_threat_restore_failed         = R.string.lbl_av_threat_restore_failed;
    
    public static int lbl_dash_status_vdb_no_update_15     = R.string.lbl_dash_status_vdb_no_update_15;
    
    public static int lbl_detected_on                      = R.string.lbl_detected_on;
    
    public static int lbl_device_recently_scanned          = R.string.lbl_device_recently_scanned;
    
    public static int lbl_digit_01                         = R.string.lbl_digit_01;    
    
    public static int lbl_fake_app_scan                    = R.string.lbl_fake_app_scan;
    
    public static int lbl_fake_app_scan_details            = R.string.lbl_fake_app_scan_details;
    
    public static int lbl_file_scanned                     = R.string.lbl_file_scanned;
    
    public static int lbl_no                               = R.string.lbl_no;
    
    public static int lbl_no_threat_selected               = R.string.lbl_no_threat_selected;    
    
    public static int lbl_quarantined                      = R.string.lbl_quarantined;
    
    public static int lbl_resolved_threats                 = R.string.lbl_resolved_threats;
    
    public static int lbl_scan_custom_apps                 = R.string.lbl_scan_custom_apps;
    
    public static int lbl_scan_custom_folders              = R.string.lbl_scan_custom_folders;
    
    public static int lbl_scan_memory                      = R.string.lbl_scan_memory;
    
    public static int lbl_scan_report_app_threat_uninstalled=R.string.lbl_scan_report_app_threat_uninstalled;
    
    public static int lbl_scan_threat_detected             = R.string.lbl_scan_threat_detected;
    
    public static int lbl_scan_vul_corrective_action       = R.string.lbl_scan_vul_corrective_action;
    
    public static int lbl_select_date                      = R.string.lbl_select_date;
    
    public static int lbl_select_date_error                = R.string.lbl_select_date_error;
    
    public static int lbl_threat                           = R.string.lbl_threat;
    
    public static int lbl_threat_deleted                   = R.string.lbl_threat_deleted;    
    
    public static int lbl_threat_malware                   = R.string.lbl_threat_malware;
    
    public static int lbl_threat_restored                  = R.string.lbl_threat_restored;
    
    public static int lbl_threat_trusted                   = R.string.lbl_threat_trusted;
    
    public static int lbl_threats_not_resolved             = R.string.lbl_threats_not_resolved;
    
    public static int lbl_threats_resolved                 = R.string.lbl_threats_resolved;
    
    public static int lbl_type                             = R.string.lbl_type;
    
    public static int lbl_unknow_app                       = R.string.lbl_unknow_app;
    
    public static int lbl_update_desc                      = R.string.lbl_update_desc;
    
    public static int lbl_update_title                     = R.string.lbl_update_title;
    
    public static int lbl_update_virus_definition          = R.string.lbl_update_virus_definition;
    
    public static int lbl_vulnerability                    = R.string.lbl_vulnerability;    
    
    public static int lbl_vulnerable                       = R.string.lbl_vulnerable;
    
    public static int lbl_yes                              = R.string.lbl_yes;
    
    public static int m                                    = R.string.m;
    
    public static int malware                              = R.string.malware;
    
    public static int malware_info                         = R.string.malware_info;
    
    public static int malware_info_before_scan             = R.string.malware_info_before_scan;
    
    public static int mon                                  = R.string.mon;
    
    public static int monday                               = R.string.monday;
    
    public static int msg_notification_threat_clean                     = R.string.msg_notification_threat_clean;
   
    public static int msg_notification_threat_found                     = R.string.msg_notification_threat_found;
    
    public static int msg_notification_threat_scanning                  = R.string.msg_notification_threat_scanning;
    
    public static int msg_scan_adware_detected                          = R.string.msg_scan_adware_detected;
    
    public static int msg_scan_in_progress                              = R.string.msg_scan_in_progress;
    
    public static int msg_scan_incompatible_version                     = R.string.msg_scan_incompatible_version;
    
    public static int msg_scan_malware_detected                         = R.string.msg_scan_malware_detected;
    
    public static int msg_scan_no_network                               = R.string.msg_scan_no_network;
    
    public static int msg_scan_no_risk                                  = R.string.msg_scan_no_risk;
    
    public static int msg_scan_notif_logger_threat_deleted_title        = R.string.msg_scan_notif_logger_threat_deleted_title;
    
    public static int msg_scan_notif_logger_threat_detected_description = R.string.msg_scan_notif_logger_threat_detected_description;
    
    public static int msg_scan_notif_logger_threat_detected_title       = R.string.msg_scan_notif_logger_threat_detected_title;
    
    public static int msg_scan_notification_oia_disabled                = R.string.msg_scan_notification_oia_disabled;
    
    public static int msg_scan_notification_vp_disabled                 = R.string.msg_scan_notification_vp_disabled;
    
    public static int msg_scan_onboaring_update_failed                  = R.string.msg_scan_onboaring_update_failed;
    
    public static int msg_scan_onboaring_update_success                 = R.string.msg_scan_onboaring_update_success;
    
    public static int msg_scan_pua_detected                             = R.string.msg_scan_pua_detected;    
    
    public static int msg_scan_scanning                                 = R.string.msg_scan_scanning;    
    
    public static int msg_scan_subtitle_vulnerability_detected          = R.string.msg_scan_subtitle_vulnerability_detected;
    
    public static int msg_scan_suspicious_detected                      = R.string.msg_scan_suspicious_detected;
    
    public static int msg_scan_timeout                                  = R.string.msg_scan_timeout;
    
    public static int msg_scan_title_vulnerability_detected             = R.string.msg_scan_title_vulnerability_detected;
    
    public static int msg_scan_unknown                                  = R.string.msg_scan_unknown;
    
    public static int msg_updt_notif_db_old_ticker                      = R.string.msg_updt_notif_db_old_ticker;
    
    public static int msg_updt_progress                                 = R.string.msg_updt_progress;
    
    public static int msg_updt_progress_description                     = R.string.msg_updt_progress_description;
    
    public static int new_threat_info                      = R.string.new_threat_info;
    
    public static int new_threats_detected                 = R.string.new_threats_detected;
    
    public static int no_threats_found                     = R.string.no_threats_found;
    
    public static int not_resolved                         = R.string.not_resolved;    
    
    /**
     * See Okay above: this lowercase field points at a different resource.
     */
    public static int okay                                 = R.string.okay;
    
    public static int once_a_day                           = R.string.once_a_day;
    
    public static int once_a_month                         = R.string.once_a_month;
    
    public static int once_a_week                          = R.string.once_a_week;
    
    public static int open_overlays                        = R.string.open_overlays;
    
    public static int percentage_symbol                    = R.string.percentage_symbol;
    
    public static int phone_default                        = R.string.phone_default;
    
    public static int phone_default_info                   = R.string.phone_default_info;

    public static int phone_lbl_al_scan_complete           = R.string.phone_lbl_al_scan_complete;
    
    public static int phone_lbl_al_scan_failed             = R.string.phone_lbl_al_scan_failed;
    
    public static int phone_lbl_al_scan_interrupted        = R.string.phone_lbl_al_scan_interrupted;    
    
    public static int phone_msg_scan_skipped               = R.string.phone_msg_scan_skipped;
    
    public static int phone_scan_ad_bds_details_dialog_bottom = R.string.phone_scan_ad_bds_details_dialog_bottom; 
    
    public static int phone_scan_ad_scanning_exit          = R.string.phone_scan_ad_scanning_exit;
    
    public static int play_store_advisor_config            = R.string.play_store_advisor_config;
    
    public static int play_store_app_adviser_desc          = R.string.play_store_app_adviser_desc;
    
    public static int play_store_app_advisor_info          = R.string.play_store_app_advisor_info;
    
    public static int playstore_advisor_info               = R.string.playstore_advisor_info;
    
    public static int pm                                   = R.string.pm;
    
    public static int premium_upgrade                      = R.string.premium_upgrade;
    
    public static int proceed                              = R.string.proceed;
    
    public static int quarantined_file_alert_subtitle      = R.string.quarantined_file_alert_subtitle;
    
    public static int quarantined_file_alert_title         = R.string.quarantined_file_alert_title;
    
    public static int quarantined_threat                   = R.string.quarantined_threat;
   
    public static int quarantined_threat_info              = R.string.quarantined_threat_info;
   
    public static int quarantined_threat_sub_title         = R.string.quarantined_threat_sub_title;    
    
    public static int quick_scan                           = R.string.quick_scan;
    
    public static int quick_scan_info_sub_text             = R.string.quick_scan_info_sub_text;
    
    public static int quick_scan_quitz_msg                 = R.string.quick_scan_quitz_msg;
    
    public static int quit_scan_msg                        = R.string.quit_scan_msg;
       
    public static int real_time_scan_subtext               = R.string.real_time_scan_subtext;
    
    public static int real_time_scan_text                  = R.string.real_time_scan_text;
    
    public static int recommend_info                       = R.string.recommend_info;
            
    public static int resolved                             = R.string.resolved;
            
    public static int resolved_threat                      = R.string.resolved_threat;
    
    public static int resolved_threat_info                 = R.string.resolved_threat_info;
    
    public static int resolved_threat_sub_title            = R.string.resolved_threat_sub_title;
    
    public static int restore                              = R.string.restore;
    
    public static int riskware_info                        = R.string.riskware_info;
    
    public static int s                                    = R.string.s;
    
    public static int safe                                 = R.string.safe;
    
    public static int safety_from_fake_apps                = R.string.safety_from_fake_apps;    
    
    public static int safety_msg                           = R.string.safety_msg;
    
    public static int sat                                  = R.string.sat;
   
    public static int saturday                             = R.string.saturday;
    
    public static int scan_adware_detected                 = R.string.scan_adware_detected;
    
    /**
     * scan_engine_url holds an int id; reading the value it names requires resolving that id as a
     * string resource first.
     */
    public static int scan_engine_url                      = R.string.scan_engine_url;
    
    public static int scan_malware_detected                = R.string.scan_malware_detected;
    
    public static int scan_pua_detected                    = R.string.scan_pua_detected;
    
    public static int scan_suspicious_detected             = R.string.scan_suspicious_detected;
    
    public static int scan_while_charging                  = R.string.scan_while_charging;
    
    public static int scanned_the_following                = R.string.scanned_the_following;
    
    public static int scanning_applications                = R.string.scanning_applications;
    
    public static int scanning_percent                     = R.string.scanning_percent;
    
    public static int schedule_a_scan_sub_text             = R.string.schedule_a_scan_sub_text;
    
    public static int schedule_a_scan_text                 = R.string.schedule_a_scan_text;   

    /**
     * The schedule_once_ trio is separate from once_a_day, once_a_month and once_a_week above,
     * each bound to its own resource.
     */
    public static int schedule_once_a_day                  = R.string.schedule_once_a_day;
    
    public static int schedule_once_a_month                = R.string.schedule_once_a_month;
   
    public static int schedule_once_a_week                 = R.string.schedule_once_a_week;
    
    public static int sd_card_files                        = R.string.sd_card_files;
    
    public static int sd_card_files_info                   = R.string.sd_card_files_info;    
    
    public static int select_all                           = R.string.select_all;
    
    public static int select_date                          = R.string.select_date;
    
    public static int select_day                           = R.string.select_day;    
 
    public static int select_time                          = R.string.select_time;
    
    public static int start_scan                           = R.string.start_scan;
    
    public static int stop_scan                            = R.string.stop_scan;    
    
    public static int subtitle_scan_before_download_disabled= R.string.subtitle_scan_before_download_disabled;
    
    public static int subtitle_scan_before_download_permission= R.string.subtitle_scan_before_download_permission;
    
    public static int subtitle_scan_notif_scan_now         = R.string.subtitle_scan_notif_scan_now;
    
    public static int sun                                  = R.string.sun;
    
    public static int sunday                               = R.string.sunday;    
    
    public static int t                                    = R.string.t;
    
    public static int thread_quarantined                   = R.string.thread_quarantined;
    
    public static int thread_quarantined_single            = R.string.thread_quarantined_single;
    
    public static int threat_report_sub_text               = R.string.threat_report_sub_text;
   
    public static int threats_detected                     = R.string.threats_detected;
    
    public static int threats_detected_text                = R.string.threats_detected_text;
    
    public static int threats_report                       = R.string.threats_report;
    
    public static int threats_report_info                  = R.string.threats_report_info;
    
    public static int thu                                  = R.string.thu;
    
    public static int thursday                             = R.string.thursday;
    
    public static int title_scan_before_download_disabled  = R.string.title_scan_before_download_disabled;
    
    public static int title_scan_before_download_permission= R.string.title_scan_before_download_permission;
    
    public static int title_scan_notif_scan_now            = R.string.title_scan_notif_scan_now;  
    
    public static int title_scan_report_action_taken       = R.string.title_scan_report_action_taken;
    
    public static int title_updt_home                      = R.string.title_updt_home;
    
    public static int total_new_threats_number             = R.string.total_new_threats_number;    
    
    public static int trust                                = R.string.trust;
    
    public static int tue                                  = R.string.tue;
    
    public static int tuesday                              = R.string.tuesday;
    
    public static int turnoff_realtime_scan                = R.string.turnoff_realtime_scan;
    
    public static int uninstall                            = R.string.uninstall;
    
    public static int upgrade                              = R.string.upgrade;
    
    public static int view                                 = R.string.view;
    
    public static int view_details                         = R.string.view_details;
    
    public static int view_the_threat_report               = R.string.view_the_threat_report;
    
    public static int vulnerable_threat                    = R.string.vulnerable_threat;
    
    public static int vulnerable_threat_info               = R.string.vulnerable_threat_info;    
    
    public static int w                                    = R.string.w;
        
    public static int we_have_identified_some_vulnerabilities_inyour_online_payment_methods = R.string.we_have_identified_some_vulnerabilities_inyour_online_payment_methods;
    
    public static int wed                                  = R.string.wed;
    
    public static int wednesday                            = R.string.wednesday;
    
    public static int what_is_a_full_scan                  = R.string.what_is_a_full_scan;
        
    public static int what_is_a_quick_scan                 = R.string.what_is_a_quick_scan;    
    
    public static int your_device_is                       = R.string.your_device_is;    
    
    public static int zero_number_of_threat                = R.string.zero_number_of_threat;
    /**
     * password holds the int id of the resource named password, not any password text.
     */
    public static int password                             = R.string.password;
    public static int caputer_photo_title = R.string.caputer_photo_title;
    public static int caputer_photo_subtitle = R.string.caputer_photo_subtitle;
    public static int ring_command_title = R.string.ring_command_title;
    public static int ring_command_subtitle = R.string.ring_command_subtitle;
    public static int location_tracking_title = R.string.location_tracking_title;
    public static int location_tracking_subtitle = R.string.location_tracking_subtitle;
    public static int delete_data_title = R.string.delete_data_title;
    public static int delete_data_subtitle = R.string.delete_data_subtitle;
    public static int antitheft_title = R.string.antitheft_title;
    public static int antitheft_subtitle = R.string.antitheft_subtitle;
    public static int remote_title = R.string.remote_title;
    public static int remote_subtitle = R.string.remote_subtitle;
    public static int access_camera_title = R.string.access_camera_title;
    public static int access_camera_subtitle = R.string.access_camera_subtitle;
    public static int delete_remotely_title = R.string.delete_remotely_title;
    public static int delete_remotely_subtitle = R.string.delete_remotely_subtitle;
   /**
    * The wfs_status_ ids are split into two blocks, this one and the later arp_poisoned and
    * insecure_unknown_reason lines, so a search for them must cover both.
    */
   public static int wfs_insecure_wifi_notif_title = R.string.wfs_insecure_wifi_notif_title;
   public static int wfs_insecure_wifi_notif_subtitle = R.string.wfs_insecure_wifi_notif_subtitle;
   public static int wfs_status_secure = R.string.wfs_status_secure;
   public static int wfs_status_not_pass_protected = R.string.wfs_status_not_pass_protected;
   public static int wfs_status_weak_encryption = R.string.wfs_status_weak_encryption;
   public static int wfs_status_dns_poisoned = R.string.wfs_status_dns_poisoned;
   public static int wfs_status_captive_portal = R.string.wfs_status_captive_portal;
   public static int alert_privacy_score_is_low = R.string.alert_privacy_score_is_low;
   public static int your_privacy_needs_urgent_attention = R.string.your_privacy_needs_urgent_attention;

    // Anti-theft trusted SIM messages.
    public static int msg_at_added_sim_from_slot_1 = R.string.msg_at_added_sim_from_slot_1;
    /**
     * Slot-specific ids exist for slot 1 and slot 2 only, next to the slot-free forms further
     * down.
     */
    public static int msg_at_added_sim_from_slot_2 = R.string.msg_at_added_sim_from_slot_2;
    public static int msg_at_both_sims_already_trusted = R.string.msg_at_both_sims_already_trusted;
    public static int msg_at_both_sims_now_trusted = R.string.msg_at_both_sims_now_trusted;
    public static int msg_at_maximum_sim_limit_exceeded = R.string.msg_at_maximum_sim_limit_exceeded;
    public static int msg_at_report_trusted_simlist_added = R.string.msg_at_report_trusted_simlist_added;
    public static int msg_at_report_trusted_simlist_changed = R.string.msg_at_report_trusted_simlist_changed;
    public static int msg_at_sim_1_could_not_be_trusted = R.string.msg_at_sim_1_could_not_be_trusted;
    public static int msg_at_sim_1_is_already_trusted = R.string.msg_at_sim_1_is_already_trusted;
    public static int msg_at_sim_1_is_now_trusted = R.string.msg_at_sim_1_is_now_trusted;
    public static int msg_at_sim_2_could_not_be_trusted = R.string.msg_at_sim_2_could_not_be_trusted;
    public static int msg_at_sim_2_is_already_trusted = R.string.msg_at_sim_2_is_already_trusted;
    public static int msg_at_sim_2_is_now_trusted = R.string.msg_at_sim_2_is_now_trusted;
    public static int msg_at_sim_could_not_be_trusted = R.string.msg_at_sim_could_not_be_trusted;
    public static int msg_at_sim_could_not_be_trusted_in_airplane_mode = R.string.msg_at_sim_could_not_be_trusted_in_airplane_mode;
    public static int msg_at_sim_is_already_trusted = R.string.msg_at_sim_is_already_trusted;
    public static int msg_at_sim_is_now_trusted = R.string.msg_at_sim_is_now_trusted;
    /**
     * These later fields follow the same rule as the rest: one int per resource, assigned when
     * StringIds is initialized.
     */
    public static int app_pin_is_not_configured = R.string.app_pin_is_not_configured;
    public static int tap_to_configure_app_pin = R.string.tap_to_configure_app_pin;
    public static int allow_location_permission = R.string.allow_location_permission;
    public static int lbl_location_permission_desc = R.string.lbl_location_permission_desc;
   public static int wfs_status_arp_poisoned = R.string.wfs_status_arp_poisoned;
   public static int wfs_status_insecure_unknown_reason = R.string.wfs_status_insecure_unknown_reason;
   public static int wifi_security = R.string.wifi_security;
   public static int not_secure = R.string.not_secure;
   public static int this_network_is = R.string.this_network_is;
   public static int device_is_not_secure_overlay_info = R.string.device_is_not_secure_overlay_info;
   public static int lbl_location = R.string.lbl_location;
   public static int lbl_permission_missing = R.string.lbl_permission_missing;
   public static int lbl_config_parental_control_title = R.string.lbl_config_parental_control_title;
   public static int lbl_config_parental_control_description = R.string.lbl_config_parental_control_description;

    /**
     * screen_time and to_view_report_via_login stay top-level fields of StringIds, not members of
     * Strings below.
     */
    public static int screen_time = R.string.screen_time;
    public static int to_view_report_via_login = R.string.to_view_report_via_login;

    /** The anti-theft report texts of the uninstall monitor. */
    public static final class Strings {
        /**
         * Strings is a static nested class, so code reads StringIds.Strings.name, and its fields
         * are initialized on first use of Strings itself, not when StringIds is initialized.
         */
        public static int gs_msg_at_report_reason_factory_reset = R.string.gs_msg_at_report_reason_factory_reset;
        public static int gs_msg_at_report_reason_uninstall = R.string.gs_msg_at_report_reason_uninstall;
        public static int gs_lbl_at_report_device_blocked_for_factory_reset = R.string.gs_lbl_at_report_device_blocked_for_factory_reset;
        public static int gs_lbl_at_report_device_blocked_for_uninstall = R.string.gs_lbl_at_report_device_blocked_for_uninstall;
        public static int gs_msg_device_admin_uninstall_toast = R.string.gs_msg_device_admin_uninstall_toast;
        public static int phone_lbl_al_source_device = R.string.phone_lbl_al_source_device;
        public static int phone_lbl_al_activity_source = R.string.phone_lbl_al_activity_source;
        public static int phone_lbl_al_status = R.string.phone_lbl_al_status;
        public static int phone_lbl_al_reason = R.string.phone_lbl_al_reason;
    }
}
