package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class DataBreachDrawables {
    public static int dash_card_ps = R.drawable.dash_card_ps;
    public static int icon_data_breach_alert = R.drawable.icon_data_breach_alert;
}
