package com.bratavio.core;

/**
 * Listener of the before-download scan: the start of an app's scan, its result, and the end of a
 * store session.
 */
public interface ScanListener3 {
    void onAppScanning(String packageName);

    void onAppScanned(AppDetails3 appDetails, ScanResultHolder result);

    default void onFinished() {
    }
}
