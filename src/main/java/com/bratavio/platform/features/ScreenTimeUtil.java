/*
 * Controls a screen-time feature whose enabled flag, limit, count and last report time live in
 * PreferenceBinder5. The feature is also gated by FeatureChecker's check for feature 20.
 * sendScreenTimeReport formats both the current time and the last report time as dd/MM/yyyy
 * through ScreenTimeController, and returns early when they name the same day. Otherwise it starts
 * a background thread that asks ScreenTimeConsoleHelper for the usage report. showScreenTimeNotice
 * posts a notification through NotificationHelper when an instance exists.
 */
package com.bratavio.platform.features;

import android.content.Context;

import com.bratavio.core.AppController;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.core.PreferenceBinder5;
import com.bratavio.core.ScreenTimeConsoleHelper;
import com.bratavio.core.ScreenTimeReportNotification;
import com.bratavio.platform.screentime.backend.ScreenTimeController;
import com.bratavio.mdrs.NotificationHelper;
import kotlin.text.StringsKt;

public final class ScreenTimeUtil {
    private static final String LOG_TAG = "ScreenTimeUtil: ";

    public static final ScreenTimeUtil INSTANCE = new ScreenTimeUtil();

    private ScreenTimeUtil() {
    }

    /**
     * Short-circuits, so FeatureChecker is asked only when the stored flag is on.
     */
    public static final boolean isScreenTimeEnabled() {
        return PreferenceBinder5.Companion.getInstance().isEnabled() &&
                FeatureChecker.Companion.isEnabled(20);
    }

    public static final void showScreenTimeNotice(String title, String desc) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");

        NotificationHelper manager = NotificationHelper.getInstance();
        // Without a NotificationHelper instance the notice is dropped silently.
        if (manager == null) {
            return;
        }

        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        manager.show2(context, new ScreenTimeReportNotification(title, desc));
    }

    public static final void sendScreenTimeReport() {
        long now = System.currentTimeMillis();
        long lastReport = PreferenceBinder5.Companion.getInstance().getLastReportTime();

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "SCREEN_TIME",
                    1,
                    LOG_TAG + "sendScreenTimeReport() : " + now + " : " + lastReport
            );
        }

        ScreenTimeController controller = ScreenTimeController.INSTANCE;
        // Both timestamps are passed as decimal strings of epoch milliseconds, so two times on the
        // same calendar day yield equal strings.
        String today = controller.formatDate(String.valueOf(now), "dd/MM/yyyy");
        String storedDate = controller.formatDate(String.valueOf(lastReport), "dd/MM/yyyy");

        // A case-sensitive comparison; on a match nothing is uploaded and the method returns after
        // logging.
        if (StringsKt.equals(today, storedDate, false)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "SCREEN_TIME",
                        1,
                        LOG_TAG + "sendScreenTimeReport() :" + "App Data is sent for " + now
                );
                Logger2.logMessage(
                        "SCREEN_TIME",
                        1,
                        LOG_TAG + "sendScreenTimeReport() :" + "App Data is sent for " + now
                );
            }
            return;
        }

        // The cast keeps only the low 32 bits of lastReport, so this branch is taken when those
        // bits are zero, such as a stored 0. Both branches start a thread that ends in the same
        // screenTimeUsageReport call.
        if ((int) lastReport == 0) {
            // Runs off the caller's thread, so sendScreenTimeReport returns without waiting for
            // the report.
            new Thread(() -> uploadScreenTimeData()).start();
        } else {
            new Thread(() -> retryScreenTimeUpload()).start();
        }
    }

    private static final void uploadScreenTimeData() {
        ScreenTimeConsoleHelper.INSTANCE.screenTimeUsageReport();
    }

    private static final void retryScreenTimeUpload() {
        ScreenTimeConsoleHelper.INSTANCE.screenTimeUsageReport();
    }

    public static final void setScreenTimeEnabled(boolean enabled) {
        PreferenceBinder5.Companion.getInstance().setEnabled(enabled);
    }

    public static final void setScreenTimeLimit(int limit) {
        PreferenceBinder5.Companion.getInstance().setLimit(limit);
    }

    public static final int getScreenTimeCount() {
        return PreferenceBinder5.Companion.getInstance().getCount();
    }
}
