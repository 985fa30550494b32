package com.bratavio.core;

/**
 * The running secure delete as seen by one deletion pass: whether it was cancelled or is still
 * running, and where the pass reports its progress.
 */
interface CancelableTask {
    boolean isCancelled();

    boolean isRunning();

    void publishProgress(int operation, SecureDeleteStatus.DeletionStatus status);
}
