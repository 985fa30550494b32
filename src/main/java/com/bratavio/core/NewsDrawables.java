package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class NewsDrawables {
    public static int dash_card_news = R.drawable.dash_card_news;
}
