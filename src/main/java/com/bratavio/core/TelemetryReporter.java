/*
 * Reports whether Play Services is enabled as a feature status with permission code 16. When
 * logging is on, it first logs the same details.
 */
package com.bratavio.core;

public final class TelemetryReporter {
    public static final TelemetryReporter INSTANCE = new TelemetryReporter();
    public static final void reportPlayServiceStatus(boolean enabled) {
        if (Logger2.loggingEnabled) {

            // The message is built only under the logging flag, so no string work happens when
            // logging is off.
            StringBuilder software_bitmap = new StringBuilder();
            software_bitmap.append("PlayService Telemetry: Feature : ");
            software_bitmap.append(FeatureInfo2.PLAY_SERVICES.getFeatureName());
            software_bitmap.append("Status: ");
            software_bitmap.append(enabled);
            software_bitmap.append("  Permission: 16");
            Logger2.logMessage("PLAY STORE", 1, software_bitmap.toString());
        }

        // The report is sent whether or not logging is enabled.
        com.bratavio.platform.features.FeatureEvents.reportFeatureStatus(FeatureInfo2.PLAY_SERVICES.getFeatureName(), enabled, 16);
    }

    private TelemetryReporter() {
    }
}
