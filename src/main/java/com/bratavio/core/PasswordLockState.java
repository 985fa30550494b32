package com.bratavio.core;

/**
 * Process-wide state of the password lock of protected screens: whether the screens are paused,
 * whether the lock is on, and whether the password must be asked again. A screen that stops while
 * the lock is on makes the password required on return.
 */
public final class PasswordLockState {
    public static boolean passwordRequired = false;
    private static boolean paused = false;
    private static boolean lockEnabled = true;

    private PasswordLockState() {
    }

    public static synchronized void setPaused(boolean isPaused) {
        paused = isPaused;
    }

    public static synchronized void notifyPaused() {
        if (paused && lockEnabled) {
            passwordRequired = true;
        }
    }

    public static synchronized boolean isLockEnabled() {
        return lockEnabled;
    }

    public static synchronized void setLockEnabled(boolean enabled) {
        lockEnabled = enabled;
    }
}
