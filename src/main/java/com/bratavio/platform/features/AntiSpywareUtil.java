/*
 * Gates an anti-spyware feature on two conditions: a stored setting in AntispywareSettings and
 * FeatureChecker's check for feature 1. It also lets callers write that setting. The setter logs
 * when logging is on, stores the value, then returns the combined gate rather than the value it
 * just wrote. So it can return false after storing true if the feature check fails.
 * showNotification null-checks its three arguments before passing them to buildNotification.
 */
package com.bratavio.platform.features;

import android.content.Context;

import com.bratavio.core.AntispywareSettings;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;

public final class AntiSpywareUtil {
    private static final int INTERVAL_MS = 1200;
    private static final String CHANNEL_ID_ANTI_SPYWARE = "ANTI_SPYWARE";
    private static final String CHANNEL_Name_ANTI_SPYWARE = "ANTI_SPYWARE_CAMERA";

    public static final AntiSpywareUtil INSTANCE = new AntiSpywareUtil();

    private AntiSpywareUtil() {
    }

    /**
     * Short-circuits, so FeatureChecker is consulted only when the stored setting is on.
     */
    public static final boolean isAntiSpywareActive() {
        if (!AntispywareSettings.isAntiSpywareEnabled()) {
            return false;
        }
        return FeatureChecker.Companion.isEnabled(1);
    }

    /**
     * A new array is built on each call, so a caller changing its copy does not affect later
     * callers.
     */
    public static final String[] getRequiredPermissions() {
        return new String[]{
                "android.permission.PACKAGE_USAGE_STATS",
                "android.permission.SYSTEM_ALERT_WINDOW"
        };
    }

    public final void showNotification(Context context, String descriptionText, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
        Intrinsics.checkNotNullParameter(title, "title");
        buildNotification(context, descriptionText, title);
    }

    public static final void storeAntiSpywareEnabled(boolean enabled) {
        AntispywareSettings.setAntiSpywareEnabled(enabled);
    }

    public static final boolean isAntiSpywareEnabled() {
        return isAntiSpywareActive();
    }

    public static final boolean setAntiSpywareEnabled(boolean enabled) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "CAT_ANTI_SPYWARE",
                    1,
                    "AntiSpywareUtil: setAntiSpywareEnabled()"
            );
        }
        storeAntiSpywareEnabled(enabled);
        // Reads back through isAntiSpywareEnabled, which returns isAntiSpywareActive, so the
        // result also depends on FeatureChecker.
        return isAntiSpywareEnabled();
    }

    private final void buildNotification(Context context, String description, String title) {
    }
}
