package com.bratavio.core;

import com.bratavio.platform.features.FeatureManager;
import com.bratavio.platform.features.WebsecurityUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built-in RdmController module for the security feature settings ("sfSettings"): it reports the
 * web security ("wsOn") and Wi-Fi security ("wifi") switches and applies the web security one.
 */
class SecuritySettingsHandler implements CommandHandler {

    @Override
    public void processRequest(RdmRequest request) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "SecuritySettingsHandler : processMessage() " + request);
        }
    }

    @Override
    public JSONObject getUpdateAllDetails() {
        JSONObject details = new JSONObject();
        try {
            details.put(ApiConstants2.KEY_SECURITY_FEATURES_WEB_SECURITY, WebsecurityUtil.isWebSecurityEnabled());
            details.put(ApiConstants2.KEY_SECURITY_FEATURES_WIFI_SECURITY, FeatureManager.isWifiSecurityEnabled());
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "SecuritySettingsHandler : getUpdateAllDetails()", e);
            }
        }
        return details;
    }

    /**
     * Settings this module cannot apply come back, with their requested values, as the failures.
     */
    @Override
    public JSONObject applySettings(JSONObject settings) {
        JSONObject failed = new JSONObject();
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                if (ApiConstants2.KEY_SECURITY_FEATURES_WEB_SECURITY.equals(key)) {
                    WebSecuritySettings2.Companion.getInstance().setWebSecurityEnabled(settings.getBoolean(key));
                } else {
                    failed.put(key, settings.get(key));
                }
            } catch (JSONException e) {
                try {
                    failed.put(key, settings.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
        return failed;
    }
}
