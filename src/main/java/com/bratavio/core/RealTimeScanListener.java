package com.bratavio.core;

import com.bratavio.scanapi.QHVirusInfo;
import com.bratavio.sdk.antivirus.ScanResult2;

/**
 * Receives the progress and results of real-time protection: each app and file scan as it starts
 * and ends, status messages of the storage monitor, and silent app samples found by the engine.
 */
public interface RealTimeScanListener {

    void onAppScanStarted(String packageName);

    void onAppScanned(String packageName, ScanResult2 result);

    void onFileScanStarted(String filePath);

    void onFileScanned(String filePath, ScanResult2 result);

    void onMonitorStatus(String status);

    void onSilentAppFound(QHVirusInfo virusInfo);
}
