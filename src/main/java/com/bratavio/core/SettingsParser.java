/*
 * Singleton RemoteFunction that hands a JSONObject's appSettingsJson string to zzm on the app
 * settings when isSuccessful is true, then returns y7.ijijijljiijijliil(null).
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

import org.json.JSONException;
import org.json.JSONObject;

final class SettingsParser implements RemoteFunction {
    static final RemoteFunction INSTANCE = new SettingsParser();

    private SettingsParser() {
    }

    @Override 
    public final ResultFuture parseSettings(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        // A missing isSuccessful key counts as false, so the settings are left untouched.
        if (jSONObject.optBoolean("isSuccessful", false)) {
            // getString throws JSONException when the key is absent, even though isSuccessful is
            // true.
            String appSettingsJson = jSONObject.getString("appSettingsJson");
            AppController.getInstance().getSettings().zzm(appSettingsJson);
        }
        return y7.ijijijljiijijliil(null);
    }
}
