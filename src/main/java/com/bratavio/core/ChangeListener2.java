package com.bratavio.core;

/**
 * Callback of the privacy scan (BlockSdk / ScanController3 / AppPrivacyScanner). The scanner hands
 * each result to onScanComplete: a List of AppPermissionInfo after a full scan, or a single AppPermissionInfo.
 */
public interface ChangeListener2 {
    void onProgress(int progress, int total);

    void onPause();

    void onClose();

    void onScanComplete(Object extras);

    void onDataChanged();

    void clearPreferences();
}
