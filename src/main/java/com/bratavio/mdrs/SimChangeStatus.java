package com.bratavio.mdrs;

/**
 * Whether a SIM change is being handled right now; set by SimChangeDetector while it runs.
 */
public final class SimChangeStatus {
    public static volatile boolean inProgress = false;

    private SimChangeStatus() {
    }
}
