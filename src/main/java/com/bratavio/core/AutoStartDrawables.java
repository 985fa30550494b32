package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class AutoStartDrawables {
    public static int dash_card_auto_start = R.drawable.dash_card_auto_start;
    public static int ic_dashboard_antitheft = R.drawable.ic_dashboard_antitheft;
    public static int ic_databreatch_dashboard_card = R.drawable.ic_databreatch_dashboard_card;
}
