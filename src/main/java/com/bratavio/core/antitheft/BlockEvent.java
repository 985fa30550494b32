package com.bratavio.core.antitheft;

/**
 * An anti-theft event for the report: when it happened, what happened (a lock, a location sent, a
 * wipe ...) and why.
 */
public class BlockEvent {
    public static final String EVENT_LOCK = "LOCK";
    public static final String EVENT_LOCATION = "LOCATION";
    /** The user reset the secret code or the answers to unblock the phone. */
    public static final String REASON_USER_RESET = "USER_RESET";
    public static final String REPORT_TYPE = REASON_USER_RESET;

    private final long time;
    private final String event;
    private final String reason;

    public BlockEvent(long time, String event, String reason) {
        this.time = time;
        this.event = event;
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public String getEvent() {
        return event;
    }

    public String getReason() {
        return reason;
    }
}
