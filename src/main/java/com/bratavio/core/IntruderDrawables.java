package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class IntruderDrawables {
    public static int ic_intruder_dashboard_card = R.drawable.ic_intruder_dashboard_card;
}
