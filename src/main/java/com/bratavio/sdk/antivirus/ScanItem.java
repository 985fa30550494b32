/*
 * Holds one queued scan request: its type, source code, target paths, background flag and result
 * listener. In the constructor the scan type is turned into a priority. Items compare by that
 * priority alone, so a sorted collection hands out lower values first.
 */
package com.bratavio.sdk.antivirus;

import com.bratavio.core.ScanResultListener;

import java.util.Arrays;

/**
 * Scan item datatype.
 *
 */
class ScanItem implements Comparable<ScanItem> {
    private int scanType;
    private int activitySource;
    private int scanPriority;
    /**
     * Stored as the caller's array reference, and getSources hands back that same reference.
     */
    private String[] sources;
    private boolean isBackgroundScan;
    private ScanResultListener progressCallback;

    public ScanItem(int scanType, int activitySource, String[] sources, boolean isBackgroundScan, ScanResultListener progressCallback) {
        super();
        this.scanType = scanType;
        this.activitySource = activitySource;
        this.sources = sources;
        this.isBackgroundScan = isBackgroundScan;
        this.progressCallback = progressCallback;
        // Must run after scanType is assigned, because the mapping reads it through getScanType.
        computeScanPriority();
    }

    /**
     * Types 1 to 5 map to priorities 1, 0, 3, 4 and 2. Any other type matches no case and keeps
     * the int default 0, which ties it with type 2.
     */
    private void computeScanPriority() {
        // Maps the scan type to a priority; lower values sort first
        switch (this.getScanType()) {
            case 1:
                scanPriority = 1;
                break;
            case 2:
                scanPriority = 0;
                break;
            case 3:
                scanPriority = 3;
                break;
            case 4:
                scanPriority = 4;
                break;
            case 5:
                scanPriority = 2;
                break;
        }
    }


    /**
     * get scan type
     * @return
     */
    public int getScanType() {
        return scanType;
    }

    /**
     * get scan source
     * @return
     */
    public int getActivitySource() {
        return activitySource;
    }

    /**
     * True if this is a background scan.
     */
    public boolean isBackgroundScan() {
        return isBackgroundScan;
    }

    public String[] getSources() {
        return sources;
    }

    @Override
    public String toString() {
        return "ScanItem{" +
                "scanType=" + scanType +
                ", activitySource=" + activitySource +
                ", scanPriority=" + scanPriority +
                ", sources=" + Arrays.toString(sources) +
                ", isBackgroundScan=" + isBackgroundScan +
                ", progressCallback=" + progressCallback +
                '}';
    }

    public ScanResultListener getProgressCallback() {
        return progressCallback;
    }

    @Override
    public int compareTo(ScanItem another) {
        // Example: a type 2 item (priority 0) against a type 1 item (priority 1) returns negative,
        // so the type 2 item comes first. Equal priorities return 0 whatever the other fields
        // hold.
        return Integer.valueOf(scanPriority).compareTo(another.scanPriority);
    }
}
