package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

/**
 * One scan in the scan report sent to the console (UpdateScanReportRequest's "scanReport" list).
 * Flags are 1/0. The threat list goes out under "threatDetails", the key MetaProtectPushHelper
 * reads back; the other names follow the fields.
 */
public class ScanReportItem {
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("isDeepScan")
    private int isDeepScan;
    @SerializedName("threatProtocolVersion")
    private int threatProtocolVersion;
    @SerializedName("numApps")
    private int numApps;
    @SerializedName("numThreats")
    private int numThreats;
    @SerializedName("storageNumFiles")
    private int storageNumFiles;
    @SerializedName("numFiles")
    private int numFiles;
    @SerializedName("numItems")
    private int numItems;
    @SerializedName("customScan")
    private int customScan;
    @SerializedName("threatDetails")
    private ScanThreatDetails[] threatDetails;

    public ScanReportItem(String startTime, String endTime, int isDeepScan, int threatProtocolVersion,
                          int numApps, int numThreats, int storageNumFiles, int numFiles, int numItems,
                          int customScan, ScanThreatDetails[] threatDetails) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isDeepScan = isDeepScan;
        this.threatProtocolVersion = threatProtocolVersion;
        this.numApps = numApps;
        this.numThreats = numThreats;
        this.storageNumFiles = storageNumFiles;
        this.numFiles = numFiles;
        this.numItems = numItems;
        this.customScan = customScan;
        this.threatDetails = threatDetails;
    }
}
