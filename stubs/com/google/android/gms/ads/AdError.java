package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads (not served here): only the members the project calls. It
 * contacts no server, so every ad load fails with "no fill".
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
