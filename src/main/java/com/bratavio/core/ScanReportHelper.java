/*
 * Static hooks for reporting scan errors, warnings, timing and results; each body is empty, so
 * calling them does nothing.
 */
package com.bratavio.core;

public class ScanReportHelper {

    private static final String LOG_TAG = "ScanReportHelper: ";
    private static final String KEY_DASH_2 = "KEY_DASH_2";
    private static final String KEY_DASH_1 = "KEY_DASH_1";

    public static void logError(String filePath, String virusName, int type) {
    }

    public static void logWarning(String filePath, String virusName, int type) {
    }

    public static void logTiming(int scanTime, long uiHandlerSize, long cacheHandlerSize) {
    }

    public static void logScanResult(ScanConfig2 task) {
    }

}
