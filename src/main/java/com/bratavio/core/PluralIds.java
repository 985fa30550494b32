package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class PluralIds {
    public static int day = R.plurals.day;
}
