package com.bratavio.core;

/**
 * Receives secure-delete results per operation and the overall progress in percent.
 */
public interface ProgressListener3 {
    void onDeletionCallback(int operation, int progress);

    void updateDeleteProgress(int progress);
}
