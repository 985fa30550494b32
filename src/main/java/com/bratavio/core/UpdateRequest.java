package com.bratavio.core;

/**
 * The status update that answers a remote command: the command's token and action, the status
 * reached and, where there is one, the reason. Sent as JSON (Gson writes the fields).
 */
public class UpdateRequest {
    private final String requestToken;
    private final String status;
    private final String action;
    private final String reason;

    public UpdateRequest(String requestToken, String status, String action, String reason) {
        this.requestToken = requestToken;
        this.status = status;
        this.action = action;
        this.reason = reason;
    }

    public String getStatusText() {
        return status;
    }
}
