package com.bratavio.core;

import com.bratavio.platform.antitheft.backend.DialCallService;

import org.json.JSONObject;

/**
 * The anti-theft commands of the console (push messages under "at"). The payload names the
 * action and the request token; a ring command rings the device and a dial command calls the
 * number given, each answering the console (request type 101).
 */
public final class RdmAntiTheftSettings implements CommandHandler {

    @Override
    public void processRequest(RdmRequest rdmRequest) {
        JSONObject payload = rdmRequest.getPayload();
        String action = payload.optString("action");
        if (AntitheftPushController.AT_RING.equals(action)) {
            AntitheftPushController.startRingCommand(new CommandRequest(101, "", action,
                    payload.optString("requestToken"), rdmRequest.getRequestId(), ""));
        } else if ("CALL".equals(action)) {
            // A dial command: extras holds the number to call (DialCallService reports "CALL").
            new DialCallService(new CommandRequest(101, payload.optString("extras", null), action,
                    payload.optString("requestToken"), rdmRequest.getRequestId(), null)).startThread();
        } else if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "RdmAntiTheftSettings: not handled: " + action);
        }
    }

    @Override
    public JSONObject getUpdateAllDetails() {
        return null;
    }

    @Override
    public JSONObject applySettings(JSONObject settings) {
        return new JSONObject();
    }
}
