/*
 * Supplies the fixed string "app_open_ad" as a ValueSource2 value, and getInstance returns the
 * instance held by SingletonHolder10.
 */
package com.bratavio.core;

public final class AppOpenAdKey implements ValueSource2 {
    @Override
    public final Object get() {
        return "app_open_ad";
    }

    public static AppOpenAdKey getInstance() {
        return SingletonHolder10.instance;
    }
}
