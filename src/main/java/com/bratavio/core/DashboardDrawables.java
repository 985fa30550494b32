package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class DashboardDrawables {
    public static int dash_card_about_to_expire = R.drawable.dash_card_about_to_expire;
}
