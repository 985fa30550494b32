package com.bratavio.mdrs;

/**
 * The anti-theft report state of the uninstall monitor: blocked while the report of a device
 * blocked for an uninstall or a factory reset goes out, reset once it is written.
 */
public final class ReportManager {
    private static volatile boolean blocked;

    private ReportManager() {
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }

    public static void resetBlock() {
        blocked = false;
    }
}
