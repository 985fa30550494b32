/*
 * Opens the app's private SharedPreferences file, whose name is the package name plus
 * "_preferences"; for example, package x.y gives x.y_preferences. The class also defines a key for
 * recording that defaults were set.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    public static final String KEY_HAS_SET_DEFAULT_VALUES = "_has_set_default_values";

    private static int getPreferencesMode() {
        return Context.MODE_PRIVATE;
    }

    private static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(getPreferencesName(context), getPreferencesMode());
    }

}
