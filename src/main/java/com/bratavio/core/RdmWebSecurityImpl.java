/*
 * Handles remote settings commands for web security under the prntlCtrlSettings key by delegating
 * to WebSecurityPushHelper. Reads return the helper's current message, and writes parse incoming
 * JSON into a SettingsMessage2 and let the helper apply it. Both paths return an empty JSONObject
 * rather than null.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class RdmWebSecurityImpl implements CommandHandler {
    public static final Companion COMPANION = new Companion(null);
    public static final String KEY_WEB_SECURITY = "prntlCtrlSettings";
    private static final String LOG_TAG = "RDMWebSecurityImpl: ";

    /**
     * Reads the helper's message up to three times. When it is null the caller gets an empty
     * object, so callers never receive null.
     */
    public JSONObject getUpdateAllDetails() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1,
                    "RDMWebSecurityImpl: getData(): " + WebSecurityPushHelper.getWebSecurityMessage());
        }
        if (WebSecurityPushHelper.getWebSecurityMessage() == null) {
            return new JSONObject();
        }
        JSONObject webSecurityMessage = WebSecurityPushHelper.getWebSecurityMessage();
        kotlin.jvm.internal.Intrinsics.checkNotNull(webSecurityMessage);
        return webSecurityMessage;
    }

    public JSONObject applySettings(JSONObject setting) {
        // A null setting throws before anything is logged or parsed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setting, "setting");
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SAFE BROWSING", 1, "RDMWebSecurityImpl: setData()");
        // Round-trips through the JSON string so Gson can map the fields onto SettingsMessage2. A
        // field whose name does not match is left at its default.
        SettingsMessage2 webSecurityMessage = new com.google.gson.Gson().fromJson(setting.toString(), SettingsMessage2.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webSecurityMessage, "webSecurityMessage");
        JSONObject result = WebSecurityPushHelper.processWebSecuritySettingsMessage(webSecurityMessage);
        // A null result from the helper becomes an empty object, so callers can always read fields
        // without a null check.
        return result == null ? new JSONObject() : result;
    }

    public void processRequest(RdmRequest rdmRequest) {
        // Only rejects a null request and otherwise does nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rdmRequest, "rdmRequest");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
