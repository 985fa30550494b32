/*
 * Static helpers that read and write string and boolean values in a single private
 * SharedPreferences file, named by PREFERENCE_NAME_DEFAULT. Writes use commit(), so they run
 * synchronously and return whether the value was persisted. Reads return the caller's default, or
 * a fixed fallback, when a key is absent.
 */
package com.bratavio.core;

import android.content.Context;

public class AppPreferences {

    private static final String PREFERENCE_NAME_DEFAULT = "Seqrite";

    /**
     * commit() blocks until the write finishes and returns false if it fails. Avoid calling this
     * on a thread that must not stall.
     */
    public static final boolean setDefaultHomePage(Context context, String value) {
        return context
                .getSharedPreferences(PREFERENCE_NAME_DEFAULT, android.content.Context.MODE_PRIVATE)
                .edit()
                .putString("default_home_page", value)
                .commit();
    }

    /**
     * When "default_home_page" was never set, this returns BrowserUtils.blankUrl.
     */
    public static final String getDefaultHomePage(Context context) {
        return context
                .getSharedPreferences(PREFERENCE_NAME_DEFAULT, android.content.Context.MODE_PRIVATE)
                .getString("default_home_page", BrowserUtils.blankUrl);
    }

    public static final boolean putString(Context context, String key, String value) {
        return context
                .getSharedPreferences(PREFERENCE_NAME_DEFAULT, android.content.Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static final boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context
                .getSharedPreferences(PREFERENCE_NAME_DEFAULT, android.content.Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static final String getString(Context context, String key, String defaultValue) {
            return context
                    .getSharedPreferences(PREFERENCE_NAME_DEFAULT, android.content.Context.MODE_PRIVATE)
                    .getString(key, defaultValue);
        }

    /**
     * Shortcut for getBoolean with false as the default, so a missing key reads as false.
     */
    public static final boolean getFlagOrFalse(Context context, String flag){
        return getBoolean(context,flag, false);
    }

}
