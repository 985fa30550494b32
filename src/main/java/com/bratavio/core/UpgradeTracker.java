package com.bratavio.core;

/**
 * Notes an app upgrade once the components have handled it. Nothing in the app reads the record
 * back, so it goes to the log.
 */
public final class UpgradeTracker {

    private UpgradeTracker() {
    }

    public static void recordUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 3, "App upgraded from version " + oldVersion + " to " + newVersion);
        }
    }
}
