package com.bratavio.core;

/**
 * Title string ids of the licence renewal alerts (expired, expiring today, expiring in N days).
 * ALERT_NEAR is a format taking the day count and the plural word for "day".
 */
public final class AntitheftConstants {
    public static final int ALERT_EXPIRED = R.string.phone_msg_notif_license_expired_ticker;
    public static final int ALERT_TODAY = R.string.phone_lbl_dash_status_expiry_today;
    public static final int ALERT_NEAR = R.string.license_expiry_near_title;

    private AntitheftConstants() {
    }
}
