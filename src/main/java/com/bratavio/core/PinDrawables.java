package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class PinDrawables {
    public static int dash_card_configure_pin = R.drawable.dash_card_configure_pin;
}
