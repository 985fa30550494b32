package com.bratavio.core;

/**
 * One-holder lock shared by the antivirus scanners and the updater, so only one of them uses the
 * engine at a time. isHeld() takes the lock when it is free and tells whether the caller now holds
 * it; reset() gives it back. Callers synchronize on the lock object around both.
 */
public class SyncLock {

    private boolean locked;

    /**
     * Takes the lock if it is free. True when the caller now holds it, false when another holder
     * has it.
     */
    public boolean isHeld() {
        if (locked) {
            return false;
        }
        locked = true;
        return true;
    }

    public void reset() {
        locked = false;
    }
}
