package com.bratavio.core;

/**
 * Listener for the start, progress reports and completion of a run.
 */
public interface ProgressCallback {
    void onStart();

    void onProgress(int i, int i2);

    void onFinish();
}
