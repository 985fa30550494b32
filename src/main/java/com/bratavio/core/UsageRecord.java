package com.bratavio.core;

import java.util.ArrayList;

public final class UsageRecord {

    @JsonKey("wrdt")
    private final long startTime;

    @JsonKey("wusg")
    private final long endTime;

    @JsonKey("wdet")
    private final ArrayList<WebUsageDetail> details;

    /**
     * The details list is kept as passed, without a copy.
     */
    public UsageRecord(long startTime, long endTime, ArrayList<WebUsageDetail> details) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.details = details;
    }
}
