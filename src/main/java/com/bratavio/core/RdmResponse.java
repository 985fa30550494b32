/*
 * Result record for one request. The id, url, JSON payload and status text are fixed at
 * construction, while the integer status can change.
 */
package com.bratavio.core;

import org.json.JSONObject;

public class RdmResponse {
    private final JSONObject payload;
    private final long requestId;
    private final String statusText;
    private int status;
    private final String url;

    public RdmResponse(long requestId, String url, JSONObject payload, String statusText) {
        this.requestId = requestId;
        this.url = url;
        this.payload = payload;
        this.statusText = statusText;
        // Status starts at 1. setStatusFlag maps true to 1 and false to 0, while setStatus accepts
        // any int.
        this.status = 1;
    }

    public String getUrl() {
        return this.url;
    }

    public long getRequestId() {
        return this.requestId;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public int getStatus() {
        return this.status;
    }

    public JSONObject getPayload() {
        return this.payload;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public void setStatusFlag(boolean success) {
        this.status = success ? 1 : 0;
    }

    @Override
    public String toString() {
        // The status shown here is statusText, not the integer status.
        return "RDMResponse{requestId=" + this.requestId + ", url='" + this.url + "', payload=" + this.payload + ", status='" + this.statusText + "'}";
    }
}
