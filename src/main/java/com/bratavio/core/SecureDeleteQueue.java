package com.bratavio.core;

import android.content.Context;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Singleton class to manage the file deletion queue.
 * <p>
 * This class maintains two queues:
 * - A queue for regular files
 * - A queue for directories
 * <p>
 * It also uses a WaitNotifyLock to block and notify threads when queue state changes.
 */
class SecureDeleteQueue {

    /**
     * Inner class for implementing a wait-notify locking mechanism.
     */
    private static class WaitNotifyLock {
        /**
         * The one monitor used by await and notifyWaiter. getShared returns this same instance, so
         * the waiting flag lives on the monitor object.
         */
        private static final WaitNotifyLock sharedLock = new WaitNotifyLock();
        boolean waiting = false;
        boolean signaled = false;

        /**
         * Wakes up one waiting thread if any is waiting.
         */
        void notifyWaiter() {
            try {
                // A signal sent while no thread is waiting is remembered, so the next await
                // returns at once.
                WaitNotifyLock shared = sharedLock;
                synchronized (shared) {
                    signaled = true;
                    waiting = false;
                    shared.notify();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Waits until notified by another thread.
         */
        void await() {
            try {
                WaitNotifyLock shared = sharedLock;
                // The flag is set inside the lock before waiting, so a notifier that checks it
                // afterwards wakes this thread. An interrupt ends the wait with only a log entry.
                synchronized (shared) {
                    waiting = true;
                    while (!signaled) {
                        shared.wait();
                    }
                    signaled = false;
                    waiting = false;
                }
            } catch (InterruptedException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("Secure Delete", 5, " ", e);
                }
            }
        }

        /**
         * Returns the shared instance of the wait-notify lock.
         */
        static WaitNotifyLock getShared() {
            return sharedLock;
        }
    }

    /**
     * Interface to define custom behavior after deletion or before starting.
     */
    interface DeleteCallback {
        void initialize(Context context);
        void onDeleteComplete();
    }

    // Lock object used for synchronization
    private static final Object lock = new Object();

    // Queue to store regular files
    private LinkedList<NewsFile> normalQueue = new LinkedList<NewsFile>();

    // Queue to store directories
    private LinkedList<NewsFile> secureQueue = new LinkedList<NewsFile>();

    // List to keep track of attempted deletions
    private LinkedList<String> attemptedPaths = new LinkedList<String>();

    // The queue currently being processed
    private LinkedList<NewsFile> activeQueue;

    // Current index, -1 after a reset
    private int currentIndex = -1;

    // Flag to indicate if the deletion process is finished
    private boolean finished;

    // Counter to track the number of items added for deletion
    private int deletedCount = 0;

    // Secure delete mode flag
    private static int mode;

    // Instance of the delete callback engine
    private DeleteCallback engine;

    // Singleton instance
    private static SecureDeleteQueue instance;

    /**
     * Private constructor for singleton pattern.
     */
    private SecureDeleteQueue() {}

    /**
     * Returns the singleton instance.
     * Initializes singleton on first call.
     */
    static SecureDeleteQueue getInstance() {
        // Lazy creation under the lock, so two first callers cannot build two instances.
        synchronized (lock) {
            if (instance == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("Secure Delete", 1, " DeleteQ is null so creating new object");
                }
                instance = new SecureDeleteQueue();
            }
        }
        return instance;
    }

    /**
     * Retrieves and removes the next file from the current queue.
     * Switches between normal and secure queues based on availability and processing state.
     */
   NewsFile pollNext() {
        // Keeps draining the chosen queue until it is empty, then removeFirst throws. Before
        // markFinished that yields null. After it, polling moves to the directory queue.
        synchronized (lock) {
            try {
                NewsFile result = null;

                if (activeQueue != null) {
                    // removeFirst throws NoSuchElementException on an empty list; the catch below
                    // handles that case.
                    result = activeQueue.removeFirst();
                    if (null != result && Logger2.loggingEnabled) {
                        Logger2.logMessage("Secure Delete", 1, "SecureDeleteQ  :next location : " + result.getAbsolutePath() + " : " + result.getLength());
                    }
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("Secure Delete", 1, "SecureDeleteQ  : null mcollection " + normalQueue.size() + " : " + secureQueue.size());
                    }
                    // Prioritize normal queue
                    if (normalQueue.size() > 0) {
                        activeQueue = normalQueue;
                    } else if (secureQueue.size() > 0) {
                        activeQueue = secureQueue;
                    }

                    if (activeQueue != null) {
                        result = activeQueue.removeFirst();
                    }
                }

                return result;
            } catch (NoSuchElementException ex) {
                // Directories are reached here only after markFinished, so they come after all
                // regular files.
                if (finished) {
                    // Once finished, fall back to the directory queue
                    LinkedList<NewsFile> queue = secureQueue;
                    activeQueue = queue;
                    if (queue != null) {
                        try {
                            return queue.removeFirst();
                        } catch (NoSuchElementException e) {
                            return null;
                        }
                    }
                }
                return null;
            }
        }
    }

    /**
     * A path that was already accepted is refused until clearAttempted. reset does not clear that
     * list. deletedCount counts accepted entries, not completed deletions.
     */
    boolean enqueue(NewsFile filepath) {
        synchronized (lock) {
            if (attemptedPaths.contains(filepath.getAbsolutePath())) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("Secure Delete", 1, filepath .getName() + " is already attempted to delete but was found again. so don't try to delete again so returning:false");
                }
                return false;
            }
            if (filepath.isDirectory()) {
                this.secureQueue.add(filepath);
            } else {
                this.normalQueue.add(filepath);
            }
            this.deletedCount ++;
            boolean result = this.attemptedPaths.add(filepath.getAbsolutePath());
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, filepath .getName() + " added successfully to queue so returning:" + result);
            }
            return result;
        }
    }

    /**
     * Runs without the lock, unlike enqueue.
     */
    void clearAttempted() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "Clearing the attempted list");
        }
        this.attemptedPaths.clear();
    }

    /**
     * mval goes into the static mode field. currentIndex returns to -1.
     */
    void reset(int mval) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "Reset delete data.");
        }
        this.finished = false;
        this.normalQueue.clear();
        this.secureQueue.clear();
        this.activeQueue = null;
        this.currentIndex = -1;
        this.deletedCount = 0;
        this.engine = null;
        mode = mval;
        // Wakes a thread blocked in waitForNotify so it sees the cleared queues.
        WaitNotifyLock.getShared().notifyWaiter();

    }

    /**
     * Points activeQueue at the file queue, so the directory queue is only used after
     * markFinished. The engine is the TaskRunner3 singleton, initialized with this context.
     */
    void initialize(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "SecureDeleteQue :initialise called...............");
        }
        this.activeQueue = this.normalQueue;
        this.finished = false;
        this.deletedCount = 0;
        mode = 0;
        this.engine = null;
        this.normalQueue.clear();
        this.secureQueue.clear();

        this.engine = (TaskRunner3.getInstance());
        this.engine.initialize(context);

        WaitNotifyLock.getShared().notifyWaiter();
    }

    /**
     * Blocks the calling thread until reset or initialize signals, or until it is interrupted.
     */
    void waitForNotify() {
        WaitNotifyLock.getShared().await();
        // block until signaled
    }

    /**
     * After this, pollNext falls through to the directory queue once the active queue is empty.
     * The engine callback runs on the calling thread.
     */
    void markFinished() {
        synchronized (WaitNotifyLock.getShared()) {
            WaitNotifyLock.getShared().signaled = false;
        }
        finished = true;
        if (engine != null) {
            engine.onDeleteComplete();
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "Total delete files: " + deletedCount);
        }
    }

    /**
     * Returns currentIndex, which is -1 after reset, not the static mode field.
     */
    int getMode(){
        return this.currentIndex;
    }

    /**
     * Read without the lock.
     */
    int getPendingCount() {
        return normalQueue.size() + secureQueue.size();
    }

    /**
     * True while a thread is blocked in waitForNotify.
     */
    boolean hasWaiter() {
        return WaitNotifyLock.getShared().waiting;
    }

    boolean isFinished() {
        return finished;
    }

    void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

}
