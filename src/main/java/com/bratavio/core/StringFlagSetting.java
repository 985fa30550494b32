/*
 * A String-typed flag. It reads its value from a Bundle, a JSONObject or SharedPreferences,
 * falling back to the superclass default, and writes it back with putString.
 */
package com.bratavio.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

final class StringFlagSetting extends Flag2 {
    @Override
    public final Object fromBundle(Bundle bundle) {
        String key = getKey();
        // Bundle keys take the prefix "com.google.android.gms.ads.flag." before the flag key, and
        // an empty key looks up the bare prefix.
        if (bundle.containsKey(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag."))) {
            String bundleKey = getKey();
            return bundle.getString(bundleKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(bundleKey) : new String("com.google.android.gms.ads.flag."));
        }
        return (String) getDefaultValue();
    }

    @Override
    public final Object fromJson(JSONObject jSONObject) {
        // JSON and SharedPreferences use the unprefixed key.
        return jSONObject.optString(getKey(), (String) getDefaultValue());
    }

    @Override
    public final Object fromSharedPreferences(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(getKey(), (String) getDefaultValue());
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        editor.putString(getKey(), (String) obj);
    }

    StringFlagSetting(int i, String str, String str2) {
        // The int argument is ignored, and the superclass always receives 1, both strings and
        // null.
        super(1, str, str2, null);
    }
}
