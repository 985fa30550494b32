package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class SafeBrowsingDrawables {
    public static int dash_card_accesibility = R.drawable.dash_card_accesibility;
    public static int ic_parental_control_dashboard_icon = R.drawable.ic_parental_control_dashboard_icon;
    public static int ic_safe_browsing_dashboard_card = R.drawable.ic_safe_browsing_dashboard_card;
}
