package com.bratavio.mobsec.logging;

import com.bratavio.core.Logger2;

/**
 * The legacy screens' log calls (tag, level, message), written through the app's Logger2 when
 * logging is on.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, int level, String message) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(tag, level, message);
        }
    }
}
