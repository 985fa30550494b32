package com.bratavio.core;

/**
 * Scan summary whose JSON keys come from the JsonName annotations, not from the field names.
 */
public class ScanReport {
    @JsonName("start")
    String start;
    @JsonName("end")
    String end;
    @JsonName("type")
    int type;
    @JsonName("scanned")
    int scanned;
    @JsonName("repaired")
    int repaired;
    @JsonName("threats")
    int threats;
    @JsonName("skipped")
    int skipped;
    @JsonName("deleted")
    int deleted;
    @JsonName("quarantined")
    int quarantined;
    /**
     * Unlike the other keys, this one is written in snake_case.
     */
    @JsonName("scan_interrupt")
    int scanInterrupt;
    @JsonName("threatDetails")
    ScanThreatDetails[] threatDetails;

    public ScanReport(String start, String end, int type, int scanned, int repaired, int threats, int skipped, int deleted, int quarantined, int scanInterrupt, ScanThreatDetails[] threatDetails) {
        this.start = start;
        this.end = end;
        this.type = type;
        this.scanned = scanned;
        this.repaired = repaired;
        this.threats = threats;
        this.skipped = skipped;
        this.deleted = deleted;
        this.quarantined = quarantined;
        this.scanInterrupt = scanInterrupt;
        // The array is stored as given, so later changes by the caller show up here.
        this.threatDetails = threatDetails;
    }
}
