package com.bratavio.core;

/** String resource ids of the account sign-up form under the names the code reads them by. */
public final class SignUpStrings {
    public static int please_confirm_password_error = R.string.please_confirm_password_error;
    public static int please_enter_confirm_password = R.string.please_enter_confirm_password;
    public static int please_enter_email_id = R.string.please_enter_email_id;
    public static int please_enter_mobile_number = R.string.please_enter_mobile_number;
    public static int please_enter_password = R.string.please_enter_password;
    public static int please_enter_valid_email_id_formate = R.string.please_enter_valid_email_id_formate;
    public static int sign_up_to_acess_metaprotect = R.string.sign_up_to_acess_metaprotect;
    public static int sign_up_to_central_console = R.string.sign_up_to_central_console;
}
