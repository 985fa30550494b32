/*
 * Gson-mapped record holding two long fields and a list of WebUsageDetail entries, each written
 * under the short JSON key given in its SerializedName.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class UsageRecord {

    @SerializedName("wrdt")
    private final long startTime;

    @SerializedName("wusg")
    private final long endTime;

    @SerializedName("wdet")
    private final ArrayList<WebUsageDetail> details;

    public UsageRecord(long startTime, long endTime, ArrayList<WebUsageDetail> details) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.details = details;
    }
}
