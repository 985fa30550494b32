package com.bratavio.core;

/**
 * Mutable holder for one scan's counters. Every field is public and is set directly by whoever
 * fills it in.
 */
public class ScanProgress {

    public int scanId;

    /**
     * Scan mode represents type of the scan
     */
    public int scanMode;

    public int scanStatus;

    public int scanFlags;

    /**
     * Scan percentage of the total scan
     */
    public int scanPercentage;

    /**
     * File count represents number of files scanned
     */
    public int fileCount;

    /**
     * Total files to be scanned
     */
    public int totalFiles;

    /**
     * applicationThreatCount represents number of threats detected
     */
    public int applicationThreatCount;

    /**
     * filename currently scanned
     */
    public String fileBeingScanned;

    /**
     * Round represents scan round
     */
    public int scanRound;

    public int lastError;

    public long scanStartTime;

    /**
     * Only totalBytes and threatSizeBytes are set to 0 explicitly. The other fields take Java
     * defaults: 0, or null for fileBeingScanned.
     */
    public long totalBytes = 0;

    public long bytesScanned;

    public int elapsedTime;

    /**
     * Number of files skipped
     * */
    public int skippedCount;

    /**
     * Number of infected files
     */
    public int infectedCount;

    public long threatSizeBytes = 0;

    @Override
    public String toString() {
        // Prints only four fields, so the other counters, times and lastError never show up in
        // this string.
        return "ScanProgress{" +
                "scanPercentage=" + scanPercentage +
                ", fileCount=" + fileCount +
                ", applicationThreatCount=" + applicationThreatCount +
                ", fileBeingScan='" + fileBeingScanned + '\'' +
                '}';
    }
}
