package com.bratavio.core;

import android.content.Context;

/**
 * Process-wide entry point of secure delete. Set the operations while idle, add a listener and
 * start; after the run has finished (or to cancel queued passes) call release to return to idle.
 */
public final class SecureDeleteManager {
    private static SecureDeleteManager instance;

    private final SecureDeleter deleter;

    /**
     * Callbacks run on the secure-delete worker thread.
     */
    public interface DeletionListener {
        /**
         * Called each time some delete operation's progress changes.
         */
        void onDeletionProgressed(int operationId, SecureDeleteStatus.DeletionStatus status);

        /**
         * Called each time some delete operation finishes.
         */
        void onDeletionComplete(int operationId, SecureDeleteStatus.DeletionStatus status);

        /**
         * Called when the last delete operation is finished.
         */
        void onSecureDeleteComplete(SecureDeleteStatus secureDeleteStatus);
    }

    private SecureDeleteManager(Context context) {
        this.deleter = new SecureDeleter(context);
    }

    public static synchronized SecureDeleteManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecureDeleteManager(context);
        }
        return instance;
    }

    /**
     * Throws IllegalStateException unless idle.
     */
    public void setOperations(OperationSet operations) {
        deleter.setConfig(operations);
    }

    /**
     * Throws IllegalStateException unless idle.
     */
    public void startDeletion() {
        deleter.startDeletion();
    }

    /**
     * Drops the configuration and any queued pass, and returns to idle.
     */
    public void release() {
        deleter.reset();
    }

    public SecureDeleteStatus getDeletionStatus() {
        return deleter.getState();
    }

    public void addListener(DeletionListener listener) {
        deleter.addListener(listener);
    }

    public void removeListener(DeletionListener listener) {
        deleter.removeListener(listener);
    }
}
