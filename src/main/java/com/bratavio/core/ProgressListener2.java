/*
 * Receives progress values and text messages, and signals for cancellation and completion.
 */
package com.bratavio.core;

public interface ProgressListener2 {
    void onProgress(int progress);

    void onCancelled();

    void onMessage(String message);

    void onFinished();
}
