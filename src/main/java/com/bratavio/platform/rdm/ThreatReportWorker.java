/*
 * Runs as a WorkManager job that sends a threat report when it was enqueued with the THREAT_REPORT
 * tag. doWork logs its progress and tags while Logger2 logging is on, then calls
 * MetaProtectPushHelper.sendThreatReport. A JSONException is logged and not rethrown. Each return
 * is success, so a report that fails to build does not ask WorkManager to retry.
 */
package com.bratavio.platform.rdm;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.core.MetaProtectPushHelper;

import java.util.Set;

import org.json.JSONException;

public final class ThreatReportWorker extends Worker {
    private Context context;
    /**
     * Prefix for every log line this worker writes under the SCANNER category.
     */
    private String logTag;

    public ThreatReportWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
        this.logTag = "ThreatReportWorker";
    }

    @Override
    public Result doWork() {
        // Each log call is guarded by the flag, so the message string is only built when logging
        // is on.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, this.logTag + ": doWork()");
        }
        Set<String> tags = getTags();
        Intrinsics.checkNotNullExpressionValue(tags, "tags");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, this.logTag + ": doWork() workTags = " + tags);
        }
        // Jobs without this tag do nothing beyond logging and still return success.
        if (tags.contains("THREAT_REPORT")) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, this.logTag + ": doWork() perform threat report periodic task");
            }
            try {
                MetaProtectPushHelper.INSTANCE.sendThreatReport();
            } catch (JSONException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("SCANNER", 5, this.logTag + ": doWork() report not built", e);
                }
            }
        }
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }
}
