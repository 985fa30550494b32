package com.bratavio.core;

import com.bratavio.platform.features.FeatureEvents;

/** Reports a failed version update (code 1 build version, 2 OS version) as an analytics event. */
public final class ErrorReporter3 {
    private ErrorReporter3() {
    }

    public static void reportErrorCode(int code) {
        FeatureEvents.logEvent("Registration", "Error", "VersionUpdate", (long) code);
    }
}
