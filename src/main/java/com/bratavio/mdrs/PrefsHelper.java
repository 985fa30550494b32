package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.PreferenceStore;

/** The named preference files under the name the legacy screens use; PreferenceStore does the work. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return PreferenceStore.getBoolean(context, file, key, defaultValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        PreferenceStore.putBoolean(context, file, key, value);
    }

    public static void setBoolean(Context context, String file, String key, boolean value) {
        PreferenceStore.putBoolean(context, file, key, value);
    }

    public static long getLong(Context context, String file, String key, long defaultValue) {
        return PreferenceStore.getLong(context, file, key, defaultValue);
    }

    public static void putLong(Context context, String file, String key, long value) {
        PreferenceStore.putLong(context, file, key, value);
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return PreferenceStore.getString(context, file, key, defaultValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        PreferenceStore.putString(context, file, key, value);
    }

    public static int getInt(Context context, String file, String key, int defaultValue) {
        return PreferenceStore.getInteger(context, file, key, defaultValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        PreferenceStore.putInteger(context, file, key, value);
    }

    public static void remove(Context context, String file, String key) {
        PreferenceStore.removeKey(context, file, key);
    }
}
