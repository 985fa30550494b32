package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class IntruderStrings {
    public static int anti_theft_desc = R.string.anti_theft_desc;
    public static int is_using_your_device_camera = R.string.is_using_your_device_camera;
    public static int how_to_unlock_title = R.string.how_to_unlock_title;
    public static int lbl_how_to_unlock_device = R.string.lbl_how_to_unlock_device;
    public static int anti_theft_how_to_unlock_setps = R.string.anti_theft_how_to_unlock_setps;
    public static int intruder_desc = R.string.intruder_desc;
    public static int privacy_alert = R.string.privacy_alert;
    public static int OK = R.string.OK;
    public static int anti_theft = R.string.anti_theft;
    public static int cancel = R.string.cancel;
    public static int msg_support_send_log = R.string.msg_support_send_log;
    public static int phone_msg_send_log_no_attachment = R.string.phone_msg_send_log_no_attachment;
    public static int license_valid_till_text = R.string.license_valid_till_text;
    public static int your = R.string.your;
    public static int ownership_transferrd = R.string.ownership_transferrd;
    public static int free_Activation = R.string.free_Activation;
    public static int activation_successful = R.string.activation_successful;
    public static int licence_is_valid_till = R.string.licence_is_valid_till;
    public static int anti_theft_registration = R.string.anti_theft_registration;
    public static int registration = R.string.registration;
    public static int complete = R.string.complete;
    public static int dlg_desc_reset_app = R.string.dlg_desc_reset_app;
    public static int something_went = R.string.something_went;
    public static int phone_msg_dash_pirated_title = R.string.phone_msg_dash_pirated_title;
    public static int fp_dectivate_msg = R.string.fp_dectivate_msg;
    public static int proceed = R.string.proceed;
    public static int share_log = R.string.share_log;
    public static int dlg_no_internet = R.string.dlg_no_internet;
    public static int lbl_forgot_pin = R.string.lbl_forgot_pin;
    public static int you_have_successfully_set_the_new_pin = R.string.you_have_successfully_set_the_new_pin;
    public static int antispyware_title = R.string.antispyware_title;
    public static int antispyware_desc = R.string.antispyware_desc;
    public static int feature_not_configure = R.string.feature_not_configure;
    public static int need_to_configure_parental_control = R.string.need_to_configure_parental_control;
    public static int device_not_registered = R.string.device_not_registered;
    public static int gs_gmail_auth_error_msg_invalid_account = R.string.gs_gmail_auth_error_msg_invalid_account;
}
