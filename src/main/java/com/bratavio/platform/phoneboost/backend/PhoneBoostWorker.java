/*
 * Runs as a WorkManager background job that decides whether to show the boost-now notification.
 * doWork reads a stored millisecond time from PreferenceStore and ends early when it is unset or
 * under ten minutes old. Only after that does it check whether the job carries the notification
 * work tag, and if so calls runBoost. Each return is Result.success, so no path asks WorkManager
 * to retry.
 */
package com.bratavio.platform.phoneboost.backend;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.OptimizationHelper;
import com.bratavio.core.PreferenceStore;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PhoneBoostWorker extends Worker {
    /**
     * Kept from the constructor for the preference read in doWork.
     */
    private Context context;

    public PhoneBoostWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
    }

    @Override
    public Result doWork() {
        Set<String> tags = getTags();
        Intrinsics.checkNotNullExpressionValue(tags, "tags");
        // The preference key is the same string as the work tag tested below, and a missing value
        // falls back to 0L.
        Number storedTime = PreferenceStore.getLong2(this.context, "Mobsec", OptimizationHelper.INSTANCE.getNOTF_WORK_TAG(), 0L);
        Intrinsics.checkNotNullExpressionValue(storedTime, "getLong(mContext, QhPref\u2026Helper.NOTF_WORK_TAG, 0L)");
        long longValue = storedTime.longValue();
        // A zero or negative time leaves nothing to measure against, so the job ends without
        // showing anything.
        if (longValue <= 0) {
            Result success = Result.success();
            Intrinsics.checkNotNullExpressionValue(success, "success()");
            return success;
        }
        // Nothing to do while the stored time is less than 10 minutes old
        if (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - longValue) < 10) {
            // toMinutes truncates, so 599,999 ms elapsed gives 9 and returns here, while 600,000
            // ms gives 10 and goes on. A stored time in the future gives a negative count and also
            // returns here.
            Result success = Result.success();
            Intrinsics.checkNotNullExpressionValue(success, "success()");
            return success;
        }
        // Jobs enqueued without this tag pass the time checks but still show nothing.
        if (tags.contains(OptimizationHelper.INSTANCE.getNOTF_WORK_TAG())) {
            runBoost();
        }
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }

    /**
     * Delegates straight to OptimizationHelper, with no state of its own.
     */
    private final void runBoost() {
        OptimizationHelper.INSTANCE.showBoostNowNotification();
    }
}
