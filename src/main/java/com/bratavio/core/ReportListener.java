/*
 * Receives reports either as data, type and URL, or as a string map.
 */
package com.bratavio.core;

import java.util.Map;

public interface ReportListener {

    void onReport(String data, int reportType, String url);

    void onReportMap(Map<String, String> extraData);
}
