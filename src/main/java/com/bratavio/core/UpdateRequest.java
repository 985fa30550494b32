package com.bratavio.core;

/**
 * The status update that answers a remote command: the command's token and action, the status
 * reached and, where there are, the reason and error code. Sent as JSON (Gson writes the fields;
 * a null error code is left out).
 */
public class UpdateRequest {
    private final String requestToken;
    private final String status;
    private final String action;
    private final String reason;
    private String errorCode;

    public UpdateRequest(String requestToken, String status, String action, String reason) {
        this.requestToken = requestToken;
        this.status = status;
        this.action = action;
        this.reason = reason;
    }

    public UpdateRequest(String requestToken, String status, String action, String reason, String errorCode) {
        this(requestToken, status, action, reason);
        this.errorCode = errorCode;
    }

    public String getStatusText() {
        return status;
    }
}
