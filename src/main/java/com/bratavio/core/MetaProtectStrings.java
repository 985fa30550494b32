package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class MetaProtectStrings {
    public static int reg_user = R.string.reg_user;
    public static int reg_emilid = R.string.reg_emilid;
    public static int lbl_error = R.string.lbl_error;
}
