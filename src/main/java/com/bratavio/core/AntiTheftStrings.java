package com.bratavio.core;

/** String resource ids of the anti-theft screens under the names the code reads them by. */
public final class AntiTheftStrings {
    public static int emergency_contacts = R.string.emergency_contacts;
    public static int emergency_contacts_info = R.string.emergency_contacts_info;
    public static int please_enter_valid_mobile_number = R.string.please_enter_valid_mobile_number;
    public static int please_enter_valid_password = R.string.please_enter_valid_password;
    public static int reg_emilid = R.string.reg_emilid;
    public static int reg_user = R.string.reg_user;
    public static int same_emergency_contact = R.string.same_emergency_contact;
}
