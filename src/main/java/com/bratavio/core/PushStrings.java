package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class PushStrings {
    public static int lbl_push_otp_ccm = R.string.lbl_push_otp_ccm;
    public static int lbl_central_console = R.string.lbl_central_console;
}
