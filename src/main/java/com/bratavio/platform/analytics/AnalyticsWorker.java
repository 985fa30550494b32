package com.bratavio.platform.analytics;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratavio.core.AnalyticsScheduler;
import com.bratavio.core.Logger2;
import com.bratavio.core.TelemetryController;

import java.util.Set;

/**
 * Work that AnalyticsScheduler enqueues: a run tagged ANALYTICS_PERIODIC uploads the stored
 * analytics events, one tagged TELEMETRY_PERIODIC sends the stored telemetry. It returns success
 * either way.
 */
public final class AnalyticsWorker extends Worker {

    public AnalyticsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public Result doWork() {
        Set<String> tags = getTags();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANALYTICS", 1, "AnalyticsWorker: doWork() workTags = " + tags);
        }
        if (tags.contains(AnalyticsScheduler.ANALYTICS_PERIODIC_TAG)) {
            AnalyticsScheduler.uploadPendingAnalytics();
        }
        if (tags.contains(AnalyticsScheduler.TELEMETRY_PERIODIC_TAG)) {
            TelemetryController.INSTANCE.sendTelemetryData();
        }
        return Result.success();
    }
}
