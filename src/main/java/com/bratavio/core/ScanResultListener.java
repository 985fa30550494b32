/*
 * Receives scan events: threats found or removed, progress counts, a completion summary with
 * totals and aggregated results, per-app vulnerability results and package changes.
 */
package com.bratavio.core;

import com.bratavio.sdk.antivirus.ScanResult2;

public interface ScanResultListener {

    void onThreatFound(ScanResult2 result);

    void onThreatRemoved(ScanResult2 result);

    void onScanProgress(int completed, int total);

    void onScanComplete(int totalScanned, int threatsFound, ScanResultAggregate results);

    void onAppBlocked(VulnerabilityScanResult result);

    void onAppScanned(VulnerabilityScanResult result);

    void onPackageChanged(String packageName);

}
