/*
 * Handles remote settings commands by delegating to AntitheftPushController. applySettings
 * converts the incoming JSON to a SettingsMessage and returns the controller's resulting JSON, and
 * getUpdateAllDetails returns the controller's current data. processRequest only checks its
 * argument for null.
 */
package com.bratavio.core;
import com.google.gson.Gson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RdmSettingsImpl implements CommandHandler {
    private static final String LOG_TAG = "RDMAtImpl: ";
    public static final Companion COMPANION = new Companion(null);

    @Override
    public JSONObject applySettings(JSONObject setting) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        // The setting is turned into a string and read back as a SettingsMessage before the
        // controller processes it.
        JSONObject finalSetting =
                AntitheftPushController.processSettingsMessage(new Gson().fromJson(setting.toString(), SettingsMessage.class));
        // A null result from the controller becomes an empty JSONObject, so this method never
        // returns null.
        return finalSetting == null ? new JSONObject() : finalSetting;
    }

    @Override
    public JSONObject getUpdateAllDetails() {
        JSONObject antitheftData = AntitheftPushController.getAntitheftData();
        // Throws NullPointerException when the controller returns no data, rather than passing
        // null on.
        Intrinsics.checkNotNull(antitheftData);
        return antitheftData;
    }

    @Override
    public void processRequest(RdmRequest rdmRequest) {
        Intrinsics.checkNotNullParameter(rdmRequest, "rdmRequest");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
