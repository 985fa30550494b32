package com.bratavio.platform.license;

import com.bratavio.core.LicenseManager;

/**
 * The licence status the classic screens test before the store, update and support actions.
 * 0 means the action may go ahead; any other value is an error code for UiHelper.getErrorMessage.
 */
public final class LicenseChecker {
    /** The installed copy failed the piracy check. */
    public static final int STATUS_PIRATED = 1;
    /** The licence has expired. */
    public static final int STATUS_EXPIRED = 2;

    private LicenseChecker() {
    }

    /** Store, update and rating actions: refused for a pirated copy. */
    public static int check() {
        return LicenseManager.getInstance().isPirated() ? STATUS_PIRATED : 0;
    }

    /** Support actions and running tasks: refused for a pirated copy or an expired licence. */
    public static int getStatus() {
        int status = check();
        if (status == 0 && LicenseManager.getInstance().isLicenseExpired()) {
            status = STATUS_EXPIRED;
        }
        return status;
    }

    public static int getLicenseStatus() {
        return getStatus();
    }
}
