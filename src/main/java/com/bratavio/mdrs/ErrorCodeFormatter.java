package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The console policy's settings that this device is to turn on: the setting (feature) ids saved
 * as {"settingNames":[...]} under PREF_NOTIFICATION_SETTING_NAME, the record the feature-status
 * report reads too.
 */
public final class ErrorCodeFormatter {
    private static final String FILE = "PREF_USAGE_REPORTS_SENT";
    private static final String KEY = "PREF_NOTIFICATION_SETTING_NAME";

    private ErrorCodeFormatter() {
    }

    /** A new list on every call; empty when nothing (or nothing readable) is saved. */
    public static ArrayList<Integer> getMetaSettingName() {
        ArrayList<Integer> names = new ArrayList<>();
        String saved = PrefsHelper.getString(context(), FILE, KEY, null);
        if (saved == null) {
            return names;
        }
        try {
            JSONArray array = new JSONObject(saved).optJSONArray("settingNames");
            for (int i = 0; array != null && i < array.length(); i++) {
                names.add(array.getInt(i));
            }
        } catch (JSONException e) {
            names.clear();
        }
        return names;
    }

    /** The codes joined with commas; "" for none. */
    public static String formatErrorCodes(ArrayList<String> errorCodes) {
        return android.text.TextUtils.join(",", errorCodes);
    }

    /** The device's console token (empty before the console registered it). */
    public static String getStaticToken() {
        String token = com.bratavio.core.RdmUtil.getCachedToken();
        return token == null ? "" : token;
    }

    /** The console server's base address, ending with a slash. */
    public static String getServerUrl() {
        return com.bratavio.core.HttpConstants.getBaseUrl();
    }

    /** Drops the saved settings once the policy's features are all on. */
    public static void reset() {
        PrefsHelper.remove(context(), FILE, KEY);
    }

    private static Context context() {
        return AppController.getAppContext();
    }
}
