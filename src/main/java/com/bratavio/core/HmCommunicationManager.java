package com.bratavio.core;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the hack monitor server for HackMonitorManager: registers an email address for a breach
 * check, keeps the request id the server answers with, and later fetches the result for it.
 */
public final class HmCommunicationManager {
    public static final HmCommunicationManager INSTANCE = new HmCommunicationManager();

    private static final String PREF_FILE = "PREF_FILE_HACK_MONITOR";
    private static final String KEY_RESPONSE_COM = "PREF_RESPONSE_COM";

    private HmCommunicationManager() {
    }

    /** The request id of a registration whose result was not fetched yet, or null. */
    public final String getStoredResponseCom(Context context) {
        return PreferenceStore.getString(context, PREF_FILE, KEY_RESPONSE_COM, null);
    }

    /** Posts the email address; on success keeps the request id and tells the handler. */
    public final boolean sendRegistrationRequest(Context context, ResponseCallback handler, String mailId, HackMonitorConfig config) {
        try {
            JSONObject body = new JSONObject();
            body.put("email", mailId);
            JSONObject reply = post(config.getServerUrl() + "register", body, handler);
            if (reply == null) return false;
            PreferenceStore.putString(context, PREF_FILE, KEY_RESPONSE_COM, reply.optString("requestId", null));
            handler.onSuccess(200, reply);
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logWithThrowable("HackMonitorSdk", 5, "HmCommunicationManager sendRegistrationRequest ", e);
            return false;
        }
    }

    /** Fetches the result of the stored request; on success drops the request id and tells the handler. */
    public final boolean sendRegistrationResponse(Context context, ResponseCallback handler, String mailId, HackMonitorConfig config) {
        try {
            String requestId = getStoredResponseCom(context);
            if (requestId == null) return false;
            JSONObject body = new JSONObject();
            body.put("email", mailId);
            body.put("requestId", requestId);
            JSONObject reply = post(config.getServerUrl() + "response", body, handler);
            if (reply == null) return false;
            PreferenceStore.putString(context, PREF_FILE, KEY_RESPONSE_COM, null);
            handler.onSuccess(200, reply);
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) Logger2.logWithThrowable("HackMonitorSdk", 5, "HmCommunicationManager sendRegistrationResponse ", e);
            return false;
        }
    }

    /** Posts the JSON body; returns the JSON reply on HTTP 200, else tells the handler the code and returns null. */
    private static JSONObject post(String url, JSONObject body, ResponseCallback handler) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                handler.onFailure(code);
                return null;
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) data.write(buffer, 0, n);
            }
            return new JSONObject(data.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
