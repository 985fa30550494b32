/*
 * Holds the counts and timings of one scan plus its per-threat details. The constructor stores
 * each value as passed, with no checks and no computation.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

/**
 * Scan summary whose JSON keys come from the SerializedName annotations, not from the field names.
 */
public class ScanReport {
    /**
     * start and end are kept as raw strings and are never parsed here.
     */
    @SerializedName("start")
    String start;
    @SerializedName("end")
    String end;
    @SerializedName("type")
    int type;
    @SerializedName("scanned")
    int scanned;
    @SerializedName("repaired")
    int repaired;
    @SerializedName("threats")
    int threats;
    @SerializedName("skipped")
    int skipped;
    @SerializedName("deleted")
    int deleted;
    @SerializedName("quarantined")
    int quarantined;
    /**
     * The JSON key is scan_interrupt while the field is scanInterrupt, so the two spellings must
     * not be swapped when reading raw JSON.
     */
    @SerializedName("scan_interrupt")
    int scanInterrupt;
    /**
     * The constructor keeps the caller's array reference. A null array stays null, and by Gson's
     * default it is left out of the output.
     */
    @SerializedName("threatDetails")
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
        this.threatDetails = threatDetails;
    }
}
