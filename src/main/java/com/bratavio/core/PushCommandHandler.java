/*
 * processRequest turns each push request's payload into a RequestPayload with Gson and drops any
 * request without a token or action. It then dispatches three action names to private handlers and
 * ignores every other action. Each handler reports to RdmController under the request id and
 * token. GET_SECURITY_SETTINGS fetches and decrypts settings over HTTP, reporting FAILED with code
 * 108 when that fails. PUSH_STATIC_TOKEN saves the token, reports IN_PROGRESS and then triggers
 * the usage reports. The class keeps no state of its own; every step goes through static
 * utilities.
 */
package com.bratavio.core;

import com.google.gson.Gson;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.features.ScreenTimeUtil;
import com.bratavio.platform.features.WebsecurityUtil;
import com.bratavio.platform.features.YoutubeSupervisionUtil;
import com.bratavio.platform.mobile.libservice.LibraryHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes push commands by action and exchanges an encrypted app PIN through applySettings and getUpdateAllDetails.
 */
public class PushCommandHandler implements CommandHandler {

    private void processStaticTokenCommand(long id, RequestPayload request) {
        // The token is saved before any JSON work. It therefore stays stored even if building the
        // response fails below.
        RdmController.saveStaticToken(request.getRequestToken());
        String url = RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2";

        JSONObject response = null;
        UpdateRequest updateRequest = new UpdateRequest(request.getRequestToken(),
                                                        "IN_PROGRESS",
                                                        request.getAction(), null);
        try {
            Gson converter = new Gson();
            String jsonString = converter.toJson(updateRequest);
            // The UpdateRequest goes through Gson to a JSON string and then into a JSONObject, so
            // it can be nested under the "application" key.
            JSONObject jsonObj = new JSONObject(jsonString);

            response = new JSONObject();
            response.put("application", jsonObj);
        } catch (JSONException je) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5,
                        "AppImpl : processStaticTokenCommand() JSONException ", je);
        }

        // A JSONException leaves response null. The method then returns without reporting and
        // without any of the resets or usage reports below.
        if (response == null) return;

        RdmResponse cmdRes = new RdmResponse(id, url, response, "IN_PROGRESS");
        RdmController.processResponse(cmdRes, true);

        // Antitheft is reset only when it is reported inactive, and only after the IN_PROGRESS
        // response has been processed.
        if (!AntitheftUtil.isAntitheftActive()) {
            AntitheftUtil.resetAntitheft();
        }

        if (Logger2.loggingEnabled)
            Logger2.logMessage("PUSH NOTIFICATION", 1,
                    "AppImpl : processStaticTokenCommand() send web usage, app usage and youtube report");

        WebsecurityUtil.sendWebUsageReport();
        WebsecurityUtil.sendAppUsageReport();

        YoutubeSupervisionUtil.refreshYoutubeSupervision();

        ScreenTimeUtil.sendScreenTimeReport();
    }

    private void processUpdateAllCommand(long id, RequestPayload request) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PUSH NOTIFICATION", 3, "AppImpl : processUpdateAllCommand()");
        RdmController.processUpdateAllCommand(id, request.getRequestToken());
    }

    private void processSetSettingCommand(long id, RequestPayload request) {

        String requestJson;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestToken", request.getRequestToken());
            // The request body carries only the request token, wrapped by PayloadCodec. If
            // building it fails, the method returns without sending any failure response to the
            // server.
            requestJson = PayloadCodec.wrapEncryptedRequest(jsonObject.toString());
        } catch (JSONException jsonEx) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5,
                                            "AppImpl : processSetSettingCommand() JSONException creating request payload " +
                                            request.getRequestToken(), jsonEx);
            }
            return;
        }
        HttpCommunicationManager httpExchange = new HttpCommunicationManager(
                true,
                    120000,
                    120000,
                    1,
                HttpConstants.HEADER_CONTENT_TYPE,
                HttpConstants.HEADER_ACCEPT,
                HttpConstants.HEADER_USER_AGENT);

        String url = RdmUtil.getProductName() + "rsvc/deviceapi/getSecuritySettings/v1.3";

        String response;

        // fetch setting information from server
        try {
            // Any exception from the post is reported as FAILED with code 108 under the
            // GET_SECURITY_SETTINGS action.
            response = httpExchange.post(url, PushCommandProcessor.defaultHeaders(), requestJson);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5,
                                            "AppImpl : processSetSettingCommand() Exception getting setting payload " +
                                            request.getRequestToken(), e);
            }
            RdmController.sendUpdateResponse(id, "application",
                                              request.getRequestToken(), "FAILED",
                                              "GET_SECURITY_SETTINGS",
                                              "108", null);
            return;
        }

        if (Logger2.loggingEnabled)
            Logger2.logMessage("PUSH NOTIFICATION", 1, "AppImpl : get command : " +
                                                        url + " Request : " + requestJson +
                                                        " Response : " + response);

        // An empty response is treated the same way as a failed post: FAILED with code 108.
        if (StringUtils3.isEmpty(response)) {
            RdmController.sendUpdateResponse(id, "application",
                                              request.getRequestToken(), "FAILED",
                                              "GET_SECURITY_SETTINGS",
                                              "108", null);
            return;
        }

        JSONObject payload = null;
        // parse response and extract payload
        try {
            JSONObject resJsonObject = new JSONObject(response);
            // The reply must be JSON whose "payLoad" string decrypts to JSON. A missing key or
            // unparsable plaintext lands in the catch and is reported as code 108.
            payload = new JSONObject(PayloadCodec.decrypt(
                    resJsonObject.getString("payLoad")));
        } catch (JSONException jsonEx) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 1,
                                      "AppImpl : processSetSettingCommand() JSONException forming setting payload");
            }

            RdmController.sendUpdateResponse(id, "application",
                                              request.getRequestToken(), "FAILED",
                                              "GET_SECURITY_SETTINGS",
                                              "108", null);
            return;
        }

        // process fetched payload
        RdmController.processSetSettingCommand(id, request.getRequestToken(), payload);
    }

    @Override
    public JSONObject applySettings(JSONObject data) {

        // optString returns an empty string when the key is missing, so a missing value and an
        // empty value both take the failure path.
        String encryptDevId = data.optString(ApiConstants2.KEY_APP_INFO_PASSWD);

        // For empty input, returns a FAILED object with code 108. null is returned only if
        // building that object throws.
        if (StringUtils3.isEmpty(encryptDevId)) {

            try {
                JSONObject rsp = new JSONObject();
                rsp.put("status", "FAILED");
                rsp.put("errorCode", "108");

                return rsp;

            } catch (JSONException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("PUSH NOTIFICATION", 5,
                                                "RDMApplicationImpl : setData() JSONException ", e);
                }
            }
            return null;
        }

        // The mode argument 2 matches the one getUpdateAllDetails passes to encrypt. The decrypted value
        // becomes the PIN and is also stored by the id provider.
        String passwd = PushCommandProcessor.decrypt(encryptDevId, 2);
        // On success the PIN is set and stored, and null is returned. Callers therefore see null
        // both for success and for the rare JSON failure above.
        AppPinUtil.setPinCode(passwd);

        LibraryHolder.library.getIdProvider().store(passwd);
        return null;
    }

    @Override
    public JSONObject getUpdateAllDetails() {

        JSONObject data = new JSONObject();
        try {
            String devId = RdmUtil.getDeviceIdentifier();
            // The device identifier is encrypted with mode 2, matching the decrypt call in
            // applySettings.
            String encryptDevId = PushCommandProcessor.encrypt(devId, 2);

            data.put(ApiConstants2.KEY_APP_INFO_PASSWD, encryptDevId);

        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("PUSH NOTIFICATION", 5,
                                            "AppImpl : getData() JSONException ", e);
            }
        }

        // If put throws, the object is returned without the key rather than null.
        return data;
    }

    @Override
    public void processRequest(RdmRequest req) {

        if (req == null) return;

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "AppImpl : processMessage() " + req.toString());
        }

        Gson          jsonConverter = new Gson();

        // The payload is serialized to a string and parsed back by Gson, because Gson needs text
        // rather than the payload object.
        RequestPayload request = jsonConverter.fromJson(req.getPayload().toString(),
                                                        RequestPayload.class);

        // A request without a token or action is dropped with no response, since every handler
        // reports under the token.
        if (request == null || StringUtils3.isEmpty(request.getRequestToken())) return;
        if (request.getAction() == null) return;

        // No default case is present: unknown actions are ignored silently.
        switch (request.getAction()) {

            case "UPDATE_ALL_DETAILS":

                processUpdateAllCommand(req.getRequestId(), request);
                break;

            case "GET_SECURITY_SETTINGS":

                processSetSettingCommand(req.getRequestId(), request);
                break;

            case "PUSH_STATIC_TOKEN":
                processStaticTokenCommand(req.getRequestId(), request);
        }

    }
}
