/*
 * Runs AdSignalManager's guarded work once at a time, using the owner's lock and initialized flag
 * as a busy marker.
 */
package com.bratavio.core;

final class GuardedRunnable implements Runnable {
    final AdSignalManager owner;

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.initialized) {
                return;
            }
            this.owner.initialized = true;
        }
        // The work runs outside the lock; any error is logged, and the flag is cleared afterwards
        // so later runs can proceed.
        try {
            AdSignalManager.access$2700(this.owner);
        } catch (Exception e) {
            this.owner.logger.logError(2023, -1L, e);
        }
        synchronized (this.owner.lock) {
            this.owner.initialized = false;
        }
    }

    GuardedRunnable(AdSignalManager adSignalManager) {
        this.owner = adSignalManager;
    }
}
