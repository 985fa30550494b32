package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class ContactDrawableRes {
    public static int add_contact = R.drawable.add_contact;
    public static int ic_dashboard_antitheft = R.drawable.ic_dashboard_antitheft;
    public static int icon_remotely = R.drawable.icon_remotely;
}
