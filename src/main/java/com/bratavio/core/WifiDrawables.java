package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class WifiDrawables {
    public static int dash_card_location_permission = R.drawable.dash_card_location_permission;
    public static int ic_wifi_sequrity_dashboard_card = R.drawable.ic_wifi_sequrity_dashboard_card;
}
