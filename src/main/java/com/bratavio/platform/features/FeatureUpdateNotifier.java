package com.bratavio.platform.features;

import com.bratavio.core.Logger2;

/**
 * Told when the app-category data of parental control has been refreshed. No part of the tree
 * subscribes to this change yet, so it is only logged.
 */
public final class FeatureUpdateNotifier {
    private FeatureUpdateNotifier() {
    }

    public static void notifyUpdate() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "FeatureUpdateNotifier : app categories updated");
        }
    }
}
