package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class AltStringRes {
    public static int phone_lbl_dash_status_not_purchased = R.string.phone_lbl_dash_status_not_purchased;
    public static int phone_lbl_dash_status_uninstall = R.string.phone_lbl_dash_status_uninstall;
    public static int phone_lbl_dash_status_pirated = R.string.phone_lbl_dash_status_pirated;
    public static int phone_lbl_dash_status_threats = R.string.phone_lbl_dash_status_threats;
    public static int phone_lbl_dash_status_details = R.string.phone_lbl_dash_status_details;
    public static int phone_lbl_dash_status_not_registered = R.string.phone_lbl_dash_status_not_registered;
    public static int phone_lbl_dash_status_details_activate = R.string.phone_lbl_dash_status_details_activate;
    public static int phone_lbl_dash_status_expired_trial = R.string.phone_lbl_dash_status_expired_trial;
    public static int phone_lbl_dash_status_details_renew = R.string.phone_lbl_dash_status_details_renew;
    public static int phone_lbl_dash_status_expired = R.string.phone_lbl_dash_status_expired;
    public static int phone_lbl_dash_status_virus_protection_disabled = R.string.phone_lbl_dash_status_virus_protection_disabled;
    public static int phone_lbl_dash_status_scan_intial_incomplete = R.string.phone_lbl_dash_status_scan_intial_incomplete;
    public static int phone_lbl_dash_status_details_scan = R.string.phone_lbl_dash_status_details_scan;
    public static int phone_lbl_dash_status_vdb_no_update_15 = R.string.phone_lbl_dash_status_vdb_no_update_15;
    public static int phone_lbl_dash_status_vdb_no_update_7 = R.string.phone_lbl_dash_status_vdb_no_update_7;
    public static int phone_lbl_dash_status_expiry_today_trial = R.string.phone_lbl_dash_status_expiry_today_trial;
    public static int phone_lbl_dash_status_expiry_today = R.string.phone_lbl_dash_status_expiry_today;
    public static int phone_lbl_dash_status_on_app_install_disabled = R.string.phone_lbl_dash_status_on_app_install_disabled;
    public static int phone_lbl_dash_status_vulnerability = R.string.phone_lbl_dash_status_vulnerability;
    public static int phone_lbl_dash_status_premium_expired = R.string.phone_lbl_dash_status_premium_expired;
    public static int phone_lbl_dash_status_details_premium_purchase = R.string.phone_lbl_dash_status_details_premium_purchase;
    public static int phone_lbl_dash_status_premium_expiry_today = R.string.phone_lbl_dash_status_premium_expiry_today;
    public static int phone_lbl_dash_status_redeem_points = R.string.phone_lbl_dash_status_redeem_points;
    public static int phone_lbl_dash_status_details_redeem_now = R.string.phone_lbl_dash_status_details_redeem_now;
    public static int phone_msg_notif_default_desc = R.string.phone_msg_notif_default_desc;
    public static int phone_lbl_dash_status_redeem_points_notification = R.string.phone_lbl_dash_status_redeem_points_notification;
    public static int phone_lbl_dash_status_details_redeem_now_notification = R.string.phone_lbl_dash_status_details_redeem_now_notification;
    public static int lbl_tap_here_to_renew = R.string.lbl_tap_here_to_renew;
    public static int msg_success_renewal = R.string.msg_success_renewal;
    public static int licence_expiry = R.string.licence_expiry;
    public static int phone_msg_reg_error_no_network = R.string.phone_msg_reg_error_no_network;
    public static int msg_qh_server_communication_error_no_sim = R.string.msg_qh_server_communication_error_no_sim;
    public static int phone_msg_alert_deactivation_pending_uninstall = R.string.phone_msg_alert_deactivation_pending_uninstall;
    public static int dlg_title_attention = R.string.dlg_title_attention;
    public static int dlg_desc_perm_autostart = R.string.dlg_desc_perm_autostart;
    public static int phone_msg_registration_decrypt_failed = R.string.phone_msg_registration_decrypt_failed;
    public static int phone_msg_registration_new_version_available = R.string.phone_msg_registration_new_version_available;
    public static int msg_success_activation = R.string.msg_success_activation;
    public static int msg_success_deactivation = R.string.msg_success_deactivation;
    public static int msg_success_renew_online = R.string.msg_success_renew_online;
}
