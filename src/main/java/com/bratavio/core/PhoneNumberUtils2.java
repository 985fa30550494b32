package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Small helpers of the telephony code: string checks and access to a named private
 * shared-preferences file.
 */
public final class PhoneNumberUtils2 {

    private PhoneNumberUtils2() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * An IMSI is a non-empty run of digits.
     */
    public static boolean isValidImsi(String imsi) {
        if (isNullOrEmpty(imsi)) {
            return false;
        }
        for (int i = 0; i < imsi.length(); i++) {
            if (!Character.isDigit(imsi.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void setStringPref(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    public static String getStringPref(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static void setBooleanPref(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    public static void clearPreferences(Context context, String fileName) {
        prefs(context, fileName).edit().clear().apply();
    }
}
