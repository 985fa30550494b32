package com.bratavio.core;

/**
* Container for video flagged values.
*/
public final class VideoFlags {
    /**
     * The key is read as a boolean and defaults to false.
     */
    public static final Flag3<Boolean> videoMetricReportingEnabled =
     Flag3.boolFlag("gads:video:metric_reporting_enabled", false);
}
