package com.bratavio.core;

/**
 * One antitheft command to carry out: where it came from (type 100: a device by SMS, 101: the web
 * console), its action, the console's request token, the time it was sent and its data (extras:
 * the command's comma-separated arguments; extraData: the SMS sender's number).
 */
public final class CommandRequest {
    private final int type;
    private final String extras;
    private final String action;
    private final String requestToken;
    private final long timestamp;
    private final String extraData;

    public CommandRequest(int type, String extras, String action, String requestToken, long timestamp, String extraData) {
        this.type = type;
        this.extras = extras;
        this.action = action;
        this.requestToken = requestToken;
        this.timestamp = timestamp;
        this.extraData = extraData;
    }

    public int getType() {
        return type;
    }

    public String getExtras() {
        return extras;
    }

    public String getAction() {
        return action;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getExtraData() {
        return extraData;
    }
}
