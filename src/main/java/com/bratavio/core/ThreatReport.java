package com.bratavio.core;

import java.util.List;

/**
 * The threat report screen's summary: the number of threats it headlines and one count per list
 * (resolved, active, vulnerable, quarantined, ignored).
 */
public final class ThreatReport {
    private final Integer numberOfThreats;
    private final List<ThreatReportList> threats;

    public ThreatReport(Integer numberOfThreats, List<ThreatReportList> threats) {
        this.numberOfThreats = numberOfThreats;
        this.threats = threats;
    }

    public Integer getNumberOfThreats() {
        return numberOfThreats;
    }

    public List<ThreatReportList> getThreats() {
        return threats;
    }
}
