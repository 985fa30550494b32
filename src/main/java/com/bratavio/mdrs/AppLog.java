package com.bratavio.mdrs;

import com.bratavio.core.Logger2;

/**
 * The log as the older screens and the SDK parts call it: each entry goes to Logger2. The flags
 * tell callers whether to build their messages at all; like Logger2's, they start off.
 */
public final class AppLog {
    public static boolean enabled = Logger2.loggingEnabled;
    public static boolean isEnabled = Logger2.loggingEnabled;

    private AppLog() {
    }

    public static void log(String category, int level, String message) {
        Logger2.logMessage(category, level, message);
    }
}
