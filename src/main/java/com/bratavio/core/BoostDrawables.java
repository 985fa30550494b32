package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class BoostDrawables {
    public static int dash_card_boost_now = R.drawable.dash_card_boost_now;
}
