package com.bratavio.core;

/**
 * A file quarantined during an on-demand scan: the quarantine entry together with the threat
 * report of the file.
 */
public class QuarantineRecord {
    private QuarantineEntry entry;
    private ThreatReport3 report;

    public QuarantineEntry getEntry() {
        return entry;
    }

    public void setEntry(QuarantineEntry entry) {
        this.entry = entry;
    }

    public ThreatReport3 getReport() {
        return report;
    }

    public void setReport(ThreatReport3 report) {
        this.report = report;
    }

    @Override
    public String toString() {
        return "QuarantineRecord{entry=" + entry + ", report=" + report + '}';
    }
}
