package com.bratavio.core;

import org.json.JSONObject;

/**
 * A remote command handed to a CommandHandler: the id of its stored row in RdmRequestDao and the
 * payload found under the handler's key.
 */
public class RdmRequest {
    private final long requestId;
    private final JSONObject payload;

    public RdmRequest(long requestId, JSONObject payload) {
        this.requestId = requestId;
        this.payload = payload;
    }

    public long getRequestId() {
        return requestId;
    }

    public JSONObject getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "RDMRequest{requestId=" + requestId + ", payload=" + payload + "}";
    }
}
