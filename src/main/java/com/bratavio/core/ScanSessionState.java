package com.bratavio.core;

import com.bratavio.sdk.antivirus.AntivirusFacade;

/**
 * State of the current or last on-demand scan, shared by the scan controller, the scan screen and
 * the background scan notification: its type, whether it was interrupted, its status, its last
 * progress report and, once done, its results.
 */
public final class ScanSessionState {

    private static ScanSessionState instance;

    private int scanType;
    private boolean scanInterrupted;
    private int status;
    private ScanProgress progress;
    private ScanResultAggregate aggregate;

    private ScanSessionState() {
    }

    public static synchronized ScanSessionState getInstance() {
        if (instance == null) {
            instance = new ScanSessionState();
        }
        return instance;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public boolean isScanInterrupted() {
        return scanInterrupted;
    }

    public void setScanInterrupted(boolean scanInterrupted) {
        this.scanInterrupted = scanInterrupted;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAggregate(ScanResultAggregate aggregate) {
        this.aggregate = aggregate;
    }

    /**
     * The results of the last scan once it has ended, or null.
     */
    public ScanResultAggregate getAggregate() {
        return aggregate;
    }

    /**
     * The progress read by the last refreshState, or null before the first.
     */
    public ScanProgress getProgress() {
        return progress;
    }

    /**
     * Reads the scanner's current progress report. Before the antivirus SDK is initialized the
     * last report is kept.
     */
    public void refreshState() {
        try {
            progress = AntivirusFacade.getReport();
        } catch (IllegalStateException e) {
            // SDK not initialized yet
        }
    }
}
