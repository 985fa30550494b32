/*
 * Handles the antispyware section of console settings. getUpdateAllDetails reads the current
 * settings from AntispywareConsoleHelper, and applySettings maps an incoming JSON object onto
 * AntispywareSettings2 with Gson and hands it to the same helper, returning the helper's JSON
 * reply. processRequest does nothing beyond an optional log line. The companion and the static
 * getKey both return the fixed key string, for callers that look this handler up by key.
 */
package com.bratavio.core;
import com.google.gson.Gson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AntiSpywareSettingsImpl implements CommandHandler {
    public static final Companion Companion = new Companion(null);
    private static final String KEY_ANTISPYWARE_SETTINGS = "antiSpyWareSettings";
    private final String logTag = "MPCAntispwywareSettingsImpl: ";

    @Override
    public void processRequest(RdmRequest rdmRequest) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTISPYWARE", 1, this.logTag + "processMessage()");
        }
    }

    @Override
    public JSONObject getUpdateAllDetails() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTISPYWARE", 1, this.logTag + "getData()");
        }
        return AntispywareConsoleHelper.getAntispywareSettings();
    }

    @Override
    public JSONObject applySettings(JSONObject setting) {
        Intrinsics.checkNotNullParameter(setting, "setting");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTISPYWARE", 1, this.logTag + "setData()");
        }
        // The JSONObject is turned back into text so Gson can map its fields onto
        // AntispywareSettings2, and by default Gson skips names the class lacks.
        Object fromJson = new Gson().fromJson(setting.toString(), AntispywareSettings2.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<MPCAntis…ngs::class.java\n        )");
        JSONObject processSettings = AntispywareConsoleHelper.processSettings((AntispywareSettings2) fromJson);
        // A null reply from processSettings becomes an empty JSON object, so this method never
        // returns null.
        return processSettings != null ? processSettings : new JSONObject();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getKey() {
            return AntiSpywareSettingsImpl.getKey();
        }
    }

    public static final String getKey() {
        return KEY_ANTISPYWARE_SETTINGS;
    }
}
