package com.bratavio.core;

import android.os.Looper;

/**
 * Utility class for thread operations.
 */
public final class ThreadUtils {
    /**
     * Checks if the current thread is the main thread.
     *
     * @return true if the current thread is the main thread, false otherwise.
     */
    public static boolean isMainThread() {
        // myLooper() is null on threads without a Looper, so those threads return false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
