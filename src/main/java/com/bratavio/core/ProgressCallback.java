package com.bratavio.core;

/**
 * Listener for progress reports and for completion or cancellation.
 */
public interface ProgressCallback {
    void onProgress(int i, int i2);

    void onCompleted();

    void onCancelled();
}
