package com.bratavio.core;

import android.content.Context;

/**
 * Licence notice shown while the product is not registered. The no-argument form is used to
 * remove it (same identifier). wasRegistered is true when an earlier pass had found the product
 * activated, so the notice tells that the registration is gone rather than that it never existed.
 */
public class UnregisteredLicenseNotification extends LicenseStatusNotification {
    private static final String IDENTIFIER = "com.bratavio.platform.license_status_unregistered";
    private final boolean wasRegistered;

    public UnregisteredLicenseNotification() {
        this(false);
    }

    public UnregisteredLicenseNotification(boolean wasRegistered) {
        super(IDENTIFIER);
        this.wasRegistered = wasRegistered;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(R.string.phone_lbl_dash_status_not_registered);
    }

    @Override
    public CharSequence getTicker(Context context) {
        return getTitle2(context);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(wasRegistered
                ? R.string.phone_msg_alert_deactivation_pending
                : R.string.phone_lbl_dash_status_details_activate);
    }
}
