package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LicenseStringRes {
    public static int phone_msg_lic_failure_license_fetch = R.string.phone_msg_lic_failure_license_fetch;
}
