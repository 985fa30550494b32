/*
 * Wraps a Locale array, keeping its order, in a platform LocaleList.
 */
package com.bratavio.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {
    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
