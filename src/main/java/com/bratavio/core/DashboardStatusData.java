package com.bratavio.core;

/**
 * One dashboard status as DashboardStatusHelper resolves it: the status flags it stands for, its
 * code (1-20, 0 for none) and the kind of its button (0 none, 1-2 message, 3 warning, 4 alert).
 */
public class DashboardStatusData {
    private final long flags;
    private final int statusCode;
    private final int buttonType;

    public DashboardStatusData(long flags, int statusCode, int buttonType) {
        this.flags = flags;
        this.statusCode = statusCode;
        this.buttonType = buttonType;
    }

    /** The status flags this status was resolved from (compared with the next flags). */
    public long getExpiryTime() {
        return flags;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getButtonType() {
        return buttonType;
    }
}
