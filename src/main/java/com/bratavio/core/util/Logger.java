package com.bratavio.core.util;

import com.bratavio.core.Logger2;

/** The older screens' and services' log calls: written through the app's logger when logging is on. */
public final class Logger {

    private Logger() {
    }

    public static void logError(String category, String message, Throwable error) {
        log(category, 6, message + ": " + error);
    }

    public static void log(String category, int level, String message) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(category, level, message);
        }
    }
}
