package com.bratavio.core;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Sends the scan report (MetaProtectPushHelper.buildScanReport) to the RDM console through
 * RdmController's response path, and applies the scan settings the console sets.
 */
public final class ScanReportSender {
    private static final String LOG_TAG = "ScanReportSender: ";

    private ScanReportSender() {
    }

    /** The report of the last scan, or null when there is none. */
    public static JSONObject getScanReport() {
        return MetaProtectPushHelper.buildScanReport();
    }

    /** Sends the report of the last scan to the console; nothing is sent without a report. */
    public static void sendReport() {
        JSONObject report = getScanReport();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, LOG_TAG + "sendReport() : " + report);
        }
        if (report != null) {
            RdmController.sendParentResponse(new RdmResponse(System.currentTimeMillis(),
                    UpdateScanReportRequest.getWebServiceUrl(), report, "SUCCESS"));
        }
    }

    /**
     * Answers a console command ("av") with the report of the last scan under the command's token,
     * followed by its SUCCESS status; without a report only a FAILED status is sent.
     */
    public static void send(RdmRequest rdmRequest) {
        JSONObject payload = rdmRequest.getPayload();
        String requestToken = payload.optString("requestToken");
        String action = payload.optString("action");
        long requestId = rdmRequest.getRequestId();
        JSONObject report = getScanReport();
        try {
            if (report == null) {
                RdmController.sendUpdateResponse(requestId, "application", requestToken, "FAILED", action, null, null);
                return;
            }
            report.put("requestToken", requestToken);
            JSONObject status = new JSONObject(new Gson().toJson(new UpdateRequest(requestToken, "SUCCESS", action, null)));
            JSONObject statusPayload = new JSONObject();
            statusPayload.put("application", status);
            String url = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";
            RdmController.sendChildAndParentResponses(new RdmResponse(requestId, url, statusPayload, "SUCCESS"),
                    new RdmResponse(requestId, UpdateScanReportRequest.getWebServiceUrl(), report, "SUCCESS"));
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 5, LOG_TAG + "send()", e);
            }
        }
    }

    /** Stores the console's scan settings; returns null when they were applied. */
    public static JSONObject setScanSettings(ScanSettings3 scanSettings) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, LOG_TAG + "setScanSettings()");
        }
        ScanSettings2.setScheduleScan(scanSettings.getScheduleScan() == 1);
        ScanSettings2.setInstalledOption(scanSettings.getInstalledOption());
        return null;
    }
}
