/*
 * Records per-component status entries in local storage and later uploads them in one batch to a
 * remote device API. saveTelemetry stores one record; buildTelemetryPayload loads the stored
 * records and wraps them with an encrypted token and product key into a JSON request.
 * sendTelemetryData checks the statistics setting and the token, posts the encrypted request,
 * decrypts the reply, and clears stored records only when the reply's status is not ERROR.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import android.content.Context;

import com.bratavio.platform.analytics.telemetry.database.TelemetryData;
import com.bratavio.platform.features.AppPinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TelemetryController {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final TelemetryController INSTANCE = new TelemetryController();

    private static final String URL_TELEMETRY_DATA = "rsvc/deviceapi/setAllModuleCurrentStatus/v1.1";
    private static final String ERROR_CODE_RESPONSE = "ERRORCODE";
    private static final String STATUS_RESPONSE = "STATUS";

    /**
     * Builds a new map on every call, so a caller can change it without affecting later requests.
     */
    private final Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 ( compatible ) ");
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * The error code is stored as text, e.g. 404 becomes "404", and the time as epoch milliseconds
     * in text form.
     */
    public final void saveTelemetry(int errorCode, boolean status, String componentName) {
        TelemetryData telemetryData = new TelemetryData();
        try {
            telemetryData.setErrorCode(String.valueOf(errorCode));
            telemetryData.setStatus(status);
            telemetryData.setComponentName(componentName);
            telemetryData.setTime(String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
        }
        TelemetryRepository.Companion companion = TelemetryRepository.Companion;
        Context context = AppController.getAppContext();
        companion.saveTelemetry(context, telemetryData);
    }

    public final JSONObject buildTelemetryPayload() {
        try {
            ArrayList<ComponentStatus> componentStausList = new ArrayList<>();
            TelemetryRepository.Companion companion = TelemetryRepository.Companion;
            Context context = AppController.getAppContext();
            List<TelemetryData> telemetryDataList = companion.loadTelemetry(context);

            if (telemetryDataList != null) {
                for (TelemetryData telemetryData : telemetryDataList) {

                    String component = telemetryData.getComponentName();
                    Boolean storedStatus = telemetryData.getStatus();
                    // If a stored record has a null status, unboxing throws; the catch below then
                    // makes the whole payload null.
                    boolean status = storedStatus.booleanValue();
                    String errorCode = telemetryData.getErrorCode();
                    String time = telemetryData.getTime();
                    componentStausList.add(new ComponentStatus(component, status, errorCode, time));
                }
            }

            String token = getEncryptedToken();
            // Also guards direct callers of this public method, not only sendTelemetryData.
            if (StringUtils3.isEmpty(token)) {
                if (Logger2.loggingEnabled){
                    Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : returning as token is null");
                }
                return null;
            } else {
                String pk = getEncryptedProductKey();
                // With no stored records the result is null, which sendTelemetryData reports as no
                // data present.
                if (componentStausList.size() > 0) {
                    TelemetryRequest telemetryRequest = new TelemetryRequest(token, pk, componentStausList);
                    if (Logger2.loggingEnabled){
                        String requestJson = new Gson().toJson(telemetryRequest);
                        Logger2.logMessage("CAT_TELEMETRY", 1, "telemetryData  : " + new JSONObject(requestJson));
                    }
                    String requestJson = new Gson().toJson(telemetryRequest);
                    return new JSONObject(requestJson);
                }
                return null;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled){
                Logger2.logMessage("CAT_TELEMETRY", 1, "telemetryData : ()" + e);
            }
        }
        return null;
    }

    /**
     * Returns null when statistics are off, the token is empty, there is no payload, the reply is
     * empty, or a failure occurs before the reply is parsed.
     */
    public final CentralConsoleResponse sendTelemetryData() {
        boolean isEnabled = AppPinUtil.INSTANCE.isStatisticsEnabled();
        CentralConsoleResponse centralConsoleResponse = null;

        if (!isEnabled) {
            if (Logger2.loggingEnabled){
                Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryControllersendTelemetryData : returning as setting is OFF");
            }
            return null;
        }

        String token = getEncryptedToken();
        if (StringUtils3.isEmpty(token)) {
            if (Logger2.loggingEnabled){
                Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : returning as token is null");
            }
            return null;
        }

        JSONObject request = buildTelemetryPayload();
        if (request == null) {
            if (Logger2.loggingEnabled){
                Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : No data present ");
            }
            return null;
        }

        String url = HttpConstants.getBaseUrl() + URL_TELEMETRY_DATA;
        if (Logger2.loggingEnabled){
            Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : url " + url);
            Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : request  " + request);
        }

        HttpCommunicationManager httpCommunicationManager = new HttpCommunicationManager(
                true, 120000, 120000, 1,
                HttpConstants.SSL_CERTIFICATE,
                HttpConstants.SSL_KEYSTORE,
                HttpConstants.SSL_PASSWORD
        );

        try {
            Map<String, String> headers = defaultHeaders();
            String requestStr = request.toString();
            // The request body is sent encrypted and the response carries an encrypted "payLoad"
            String encryptedRequest = PayloadCodec.INSTANCE.encrypt(requestStr);
            String responseJson = httpCommunicationManager.post(url, headers, encryptedRequest);

            // An empty or null reply leaves the stored records in place and returns null.
            if (responseJson != null && !(responseJson.length() == 0)) {
                if (Logger2.loggingEnabled){
                    Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : Response " + responseJson);
                }

                JSONObject jsonObject = new JSONObject(responseJson);
                // A reply without a "payLoad" field throws here and the method returns null.
                String decryptedData = PayloadCodec.decrypt(jsonObject.getString("payLoad"));
                JSONObject decryptedResponse = new JSONObject(decryptedData);

                centralConsoleResponse = new CentralConsoleResponse();
                if (Logger2.loggingEnabled){
                    Logger2.logMessage("CAT_TELEMETRY", 1, "TelemetryController sendTelemetryData : Response " + centralConsoleResponse);
                }

                if (decryptedResponse.has(STATUS_RESPONSE)) {
                    centralConsoleResponse.setStatus(decryptedResponse.getString(STATUS_RESPONSE));
                }

                // The comparison ignores case, so "error" also counts; if STATUS is missing,
                // getString throws and a response without status is returned, with records kept.
                if (kotlin.text.StringsKt.equals(decryptedResponse.getString(STATUS_RESPONSE), "ERROR", true)) {
                    String errorCode = decryptedResponse.getString(ERROR_CODE_RESPONSE);
                    // A non-numeric error code throws NumberFormatException, leaving the response
                    // with status set but no error code.
                    centralConsoleResponse.setErrorCode(Integer.parseInt(errorCode));
                } else {
                    // Sent successfully: drop the stored records
                    TelemetryRepository.Companion companion = TelemetryRepository.Companion;
                    Context context = AppController.getAppContext();
                    companion.clearTelemetry(context);
                }
            }
        } catch (Exception e) {
            // Failures are only printed; whatever response was built so far is returned.
            e.printStackTrace();
        }

        return centralConsoleResponse;
    }

    /**
     * When FeatureFlags.isFpMode() is false, this is an empty string, so the request carries an
     * empty product key.
     */
    public final String getEncryptedProductKey() {
        if (FeatureFlags.isFpMode()) {
            String productKey = AppController.getInstance().getSettings().getProductKey();
            String encrypt = PushCommandProcessor.encrypt(productKey, 2);
            return encrypt;
        }
        return "";
    }

    /**
     * Encrypts the installed product key; an empty result makes both the payload builder and the
     * sender stop early.
     */
    public final String getEncryptedToken() {
        String installedLincenseKey = AppController.getInstance().getProductKey();
        String encrypt = PushCommandProcessor.encrypt(installedLincenseKey, 2);
        return encrypt;
    }

    private TelemetryController() {
    }
}
