package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import com.bratavio.platform.antitheft.backend.RingService;
import com.bratavio.platform.antitheft.backend.AntitheftController;

/**
 * Carries out the antitheft commands that arrive by push, SMS or from the device's own alarm.
 */
public final class AntitheftPushController {
    public static final String AT_RING = "RING";

    public static final AntitheftPushController INSTANCE = new AntitheftPushController();
    public static final AntitheftPushController instance = INSTANCE;

    private AntitheftPushController() {
    }

    /** The console's action names of the lock command and of taking a picture (snap). */
    public String getLockAction() {
        return "LOCK";
    }

    public String getSnapAction() {
        return "SNAP";
    }

    /**
     * Rings the device for the request; the ring service plays and reports on the main thread.
     */
    public static void startRingCommand(final CommandRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RingService ringService = RingService.Companion.getInstance();
                if (ringService != null) {
                    ringService.processRequest(request);
                }
            }
        });
    }

    /**
     * The status report of a command for the console: an updateRequest record holding the request
     * token, the status (SUCCESS, FAILED, ...), the action and an optional error code under "at",
     * stamped with the command's time. Null if the record can't be built.
     */
    public static RdmResponse createCommandStatusRequest(String requestToken, String status, String action,
            String errorCode, long timestamp) {
        return createCommandStatusRequestWithExtra(requestToken, status, action, errorCode, timestamp, null);
    }

    /**
     * The same report with the command's result data under "extras" of "at" (left out when null).
     */
    public static RdmResponse createCommandStatusRequestWithExtra(String requestToken, String status, String action,
            String errorCode, long timestamp, String extras) {
        UpdateRequest updateRequest = errorCode == null
                ? new UpdateRequest(requestToken, status, action, null)
                : new UpdateRequest(requestToken, status, action, null, errorCode);
        try {
            JSONObject payload = new JSONObject();
            payload.put("at", new JSONObject(new Gson().toJson(updateRequest)).putOpt("extras", extras));
            return new RdmResponse(timestamp, RdmUtil.getProductName() + "rsvc/deviceapi/updateRequest/v1.2", payload, status);
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "AntitheftPushController : createCommandStatusRequest", e);
            }
            return null;
        }
    }

    /**
     * The antitheft settings and last-event times for the console ("at" of update-all). Null if
     * they can't be written as JSON.
     */
    public static JSONObject getAntitheftData() {
        try {
            return new JSONObject(new Gson().toJson(new SettingsMessage()));
        } catch (JSONException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "AntitheftPushController : getAntitheftData", e);
            }
            return null;
        }
    }

    /**
     * Applies the antitheft switch sent by the console. Returns the settings that failed: none.
     */
    public static JSONObject processSettingsMessage(SettingsMessage message) {
        if (message == null) {
            return null;
        }
        AntitheftController.setAntitheftServiceEnabled(message.isAntitheftEnabled(), 1);
        return new JSONObject();
    }
}
