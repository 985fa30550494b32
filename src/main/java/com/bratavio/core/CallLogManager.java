package com.bratavio.core;

/**
 * Call-log change handling for anti-theft job 29. Nothing in the tree schedules that job or says what
 * it changes in the call log, so a change is only logged.
 */
public final class CallLogManager {
    private CallLogManager() {
    }

    public static void handleChange() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "CallLogManager : handleChange");
        }
    }
}
