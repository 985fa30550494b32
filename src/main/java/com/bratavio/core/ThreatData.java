package com.bratavio.core;

/**
 * The threat a scan update reports: its id, name, type, path, date, size and hash.
 */
public final class ThreatData {
    private final String threatId;
    private final String threatName;
    private final String threatType;
    private final String threatPath;
    private final String threatDate;
    private final long threatSize;
    private final String threatHash;

    public ThreatData(String threatId, String threatName, String threatType, String threatPath, String threatDate, long threatSize, String threatHash) {
        this.threatId = threatId;
        this.threatName = threatName;
        this.threatType = threatType;
        this.threatPath = threatPath;
        this.threatDate = threatDate;
        this.threatSize = threatSize;
        this.threatHash = threatHash;
    }

    public final String getThreatId() {
        return this.threatId;
    }

    public final String getThreatName() {
        return this.threatName;
    }

    public final String getThreatType() {
        return this.threatType;
    }

    public final String getThreatPath() {
        return this.threatPath;
    }

    public final String getThreatDate() {
        return this.threatDate;
    }

    public final long getThreatSize() {
        return this.threatSize;
    }

    public final String getThreatHash() {
        return this.threatHash;
    }
}
