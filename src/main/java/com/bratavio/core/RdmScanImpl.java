/*
 * Handles remote scan-settings commands. applySettings maps incoming JSON onto ScanSettings3 with
 * Gson and passes it to ScanReportSender; getUpdateAllDetails returns ScanReportSender's scan
 * report; processRequest only logs.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import org.json.JSONObject;

public class RdmScanImpl implements CommandHandler {
    public static final String KEY_ANTIVIRUS = "scanSettings";
    private static final String LOG_TAG = "RDMScanImpl: ";


    @Override
    public JSONObject applySettings(JSONObject scanSettingsAsJson) {

        // Debug logging at level 3 runs only when Logger2.loggingEnabled is set.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 3, LOG_TAG + "setData()");
        }

        Gson jsonParser = new Gson();
        // The JSON is turned back into a string so Gson can map it to ScanSettings3.
        final ScanSettings3 scanSettings = jsonParser.fromJson(scanSettingsAsJson.toString(), ScanSettings3.class);

        JSONObject updateResponse = ScanReportSender.setScanSettings(scanSettings);

        // A null response becomes an empty JSONObject, so this method never returns null.
        return (updateResponse == null) ? new JSONObject() : updateResponse;
    }

    @Override
    public JSONObject getUpdateAllDetails() {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "getData()");
        }

        return ScanReportSender.getScanReport();
    }

    @Override
    public void processRequest(RdmRequest scanLicenseMessage) {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, LOG_TAG + "processMessage()");
        }
    }
}
