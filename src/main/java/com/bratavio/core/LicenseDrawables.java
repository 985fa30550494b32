package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class LicenseDrawables {
    public static int dash_card_about_to_expire = R.drawable.dash_card_about_to_expire;
    public static int ic_dashboard_antitheft = R.drawable.ic_dashboard_antitheft;
}
