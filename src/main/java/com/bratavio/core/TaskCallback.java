/*
 * Callback for success or error, each carrying a SafeBoxScanResult, or for cancellation.
 */
package com.bratavio.core;

public interface TaskCallback {
    void onSuccess(SafeBoxScanResult safeBoxScanResult);

    void onError(SafeBoxScanResult safeBoxScanResult);

    void onCancel();
}
