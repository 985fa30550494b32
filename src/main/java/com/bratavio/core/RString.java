package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class RString {
    public static int aa_msg_confirm_pattern = R.string.aa_msg_confirm_pattern;
    public static int aa_msg_draw_pattern = R.string.aa_msg_draw_pattern;
    public static int aa_msg_invalid_pattern = R.string.aa_msg_invalid_pattern;
    public static int aa_msg_reset_pattern_error_attempts = R.string.aa_msg_reset_pattern_error_attempts;
    public static int aa_msg_reset_pattern_error_mismatch = R.string.aa_msg_reset_pattern_error_mismatch;
    public static int aa_msg_reset_pattern_error_same = R.string.aa_msg_reset_pattern_error_same;
    public static int aa_msg_reset_pattern_error_weak = R.string.aa_msg_reset_pattern_error_weak;
    public static int aa_msg_to_add_app_to_block_list = R.string.aa_msg_to_add_app_to_block_list;
    public static int alert_title = R.string.alert_title;
    public static int app_lock = R.string.app_lock;
    public static int app_lock_disable_promt = R.string.app_lock_disable_promt;
    public static int lbl_app_lock_title = R.string.lbl_app_lock_title;
    public static int lbl_lock_app = R.string.lbl_lock_app;
    public static int locked = R.string.locked;
    public static int msg_aa_invalid_password = R.string.msg_aa_invalid_password;
    public static int ok_cta = R.string.ok_cta;
    public static int reset_pattern = R.string.reset_pattern;
    public static int set_pattern = R.string.set_pattern;
    public static int unlocked = R.string.unlocked;
    public static int unsuported = R.string.unsuported;
    public static int you_have_successfully_set_the_new_pattern = R.string.you_have_successfully_set_the_new_pattern;
}
