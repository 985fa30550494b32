package com.bratavio.core;

/** The plural strings of the dashboard status under the names DashboardStatusHelper reads. */
public final class PluralStringRes {
    public static int phone_lbl_dash_status_expiry_near = R.plurals.phone_lbl_dash_status_expiry_near;
    public static int phone_lbl_dash_status_expiry_near_trial = R.plurals.phone_lbl_dash_status_expiry_near_trial;
    public static int phone_lbl_dash_status_premium_expiry_near = R.plurals.phone_lbl_dash_status_premium_expiry_near;

    private PluralStringRes() {
    }
}
