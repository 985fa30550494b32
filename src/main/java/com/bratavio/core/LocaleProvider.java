package com.bratavio.core;

import java.util.Locale;

/**
 * Gives the locale for a position and the object behind it.
 */
interface LocaleProvider {
    Object getSource();

    Locale getLocale(int position);
}
