/*
 * Lock in which owner names the holding thread and placeholderThread means there is no holder, so
 * owner never holds null.
 */
package com.bratavio.core;

public class ReentrantThreadLock {
    private static final Thread placeholderThread = new Thread();
    private Thread owner = placeholderThread;
    private int holdCount = 0;

    /**
     * Only the owner, with holdCount above zero, can release; releasing frees the lock and wakes
     * one waiter.
     */
    public final synchronized void unlock() {
        if (owner.equals(Thread.currentThread()) && holdCount > 0) {
            holdCount--;
            owner = placeholderThread;
            notify();
        }
    }

    public synchronized boolean isOwnedBy(Thread thread) {
        return owner.equals(thread);
    }

    /**
     * A repeated lock by the owner returns true without raising holdCount, so a single unlock
     * releases it. Example: A locks (holdCount 1), B waits (2), A unlocks (1), and B then owns the
     * lock. An interrupted wait undoes its increment and returns false.
     */
    public synchronized boolean lock() {
        if (isHeldByCurrentThread()) {
            return true;
        }
        // waits at most 500 ms for the holder, then takes ownership anyway
        if (holdCount++ > 0) {
            try {
                wait(500L);
            } catch (InterruptedException ex) {
                holdCount--;
                return false;
            }
        }
        owner = Thread.currentThread();
        return true;
    }

    public synchronized boolean isHeldByCurrentThread() {
        return isOwnedBy(Thread.currentThread());
    }

    public synchronized boolean isFree() {
        return owner.equals(placeholderThread);
    }
}
