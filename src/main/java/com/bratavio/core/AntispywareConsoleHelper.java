/*
 * Converts between the antispyware switch and JSON for push-notification handling.
 * getAntispywareSettings reports the current switch as an AntispywareSettings2 serialized through
 * Gson. processSettings applies an incoming switch and returns an error object only when turning
 * it on is blocked by denied permissions. Failures are logged when Logger2 logging is on.
 */
package com.bratavio.core;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import com.bratavio.platform.features.AntiSpywareUtil;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.permissionmanager.backend.PermissionController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AntispywareConsoleHelper {
    public static final AntispywareConsoleHelper INSTANCE = new AntispywareConsoleHelper();

    public static final String LOG_TAG = "AntispywareConsoleHelper";

    private AntispywareConsoleHelper() {
    }

    /**
     * Active maps to 1 and inactive to 0. The Gson string is reparsed into a JSONObject, and a
     * parse failure is logged and yields null.
     */
    public static final JSONObject getAntispywareSettings() {
        boolean isAntispywareActive = AntiSpywareUtil.isAntiSpywareEnabled();
        AntispywareSettings2 object = new AntispywareSettings2(isAntispywareActive ? 1 : 0);

        try {
            Gson mapper = new Gson();
            String json = mapper.toJson(object);

            return new JSONObject(json);
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, LOG_TAG + "antispywareSettings()", e);
            }

            return null;
        }
    }

    /**
     * Returns null when the switch was applied, and a status/errorCode object when it was not.
     * Example: isAntispywareOn 0 disables and returns null. A value of 1 with feature 1 off and
     * one denied permission leaves the switch untouched and returns
     * {"status":"ERROR","errorCode":...}.
     */
    public static final JSONObject processSettings(AntispywareSettings2 settingsMessage) {
        Intrinsics.checkNotNullParameter(settingsMessage, "settingsMessage");

        JSONObject jsonObject = null;
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1, LOG_TAG + "processSettings()" + settingsMessage);
            }
            // Any value other than 1 counts as off, so this call always disables.
            if (settingsMessage.getIsAntispywareOn() != 1) {
                AntiSpywareUtil.setAntiSpywareEnabled(settingsMessage.getIsAntispywareOn() == 1);
                return null;
            }
            FeatureChecker.Companion companion = FeatureChecker.Companion;
            if (companion.isFeatureEnabled(1)) {
                AntiSpywareUtil.setAntiSpywareEnabled(settingsMessage.getIsAntispywareOn() == 1);
                return null;
            }

            ArrayList<String> missingPermissions = PermissionController.Companion.getDeniedPermissions(1);
            // A null list is treated like an empty one: nothing is missing, so the switch is
            // enabled.
            if (missingPermissions == null || missingPermissions.isEmpty()) {
                AntiSpywareUtil.setAntiSpywareEnabled(settingsMessage.getIsAntispywareOn() == 1);
                return null;
            } else {
                String errorCode = RdmUtil.permissionsToCodes(missingPermissions);
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("status", "ERROR");
                    jsonObject.put("errorCode", errorCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5, LOG_TAG + "processSettings()", e);
            }
        }
        // An exception thrown before the error object is built is logged and returns null, the
        // same value as a successful apply.
        return jsonObject;
    }
}
