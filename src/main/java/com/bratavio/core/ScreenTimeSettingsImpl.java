/*
 * Handles screen time settings commands. applySettings maps the incoming JSON to a
 * ScreenTimeSettingsMessage with Gson and has ScreenTimeConsoleHelper process it.
 * getUpdateAllDetails returns the helper's current settings, and processRequest only logs.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import android.util.Log;

import org.json.JSONObject;

/**
 * Implementation of {@link CommandHandler} for the screen time settings.
 */

public class ScreenTimeSettingsImpl implements CommandHandler {

    public static final String KEY_SCREEN_TIME = "screenTimeSettings";

    private static final String LOG_TAG = "MPCScreenTimeSettingsImpl: ";

    @Override
    public JSONObject applySettings(JSONObject data) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SCREEN_TIME", Log.DEBUG, LOG_TAG+"setData()");

        Gson mapper = new Gson();

        // The whole request is mapped to ScreenTimeSettingsMessage through its string form.
        ScreenTimeSettingsMessage scanTaskModel = mapper.fromJson(data.toString(),ScreenTimeSettingsMessage.class);

        JSONObject resultObj = ScreenTimeConsoleHelper.processScreenTimeSettings(scanTaskModel);

        // A null result from the helper becomes an empty JSONObject, so applySettings never
        // returns null.
        if(resultObj==null)
            return new JSONObject();

        return resultObj;

    }

    @Override
    public JSONObject getUpdateAllDetails() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SCREEN_TIME", Log.DEBUG, LOG_TAG+"getData()");

        // Unlike applySettings, the helper's result is returned as is, including null.
        JSONObject responseJsonObject = ScreenTimeConsoleHelper.screenTimeSettings();

        return responseJsonObject;
    }

    @Override
    public void processRequest(RdmRequest message) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SCANNER", Log.DEBUG, LOG_TAG+"processMessage()");

    }

}
