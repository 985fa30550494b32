package com.bratavio.sdk.optimization;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratavio.core.ResultListener2;

import java.util.concurrent.TimeUnit;

/**
 * Runs one listener's optimize step (ResultListener2.onEmpty) once, after a delay, through
 * WorkManager. A new schedule replaces the pending one; cancel drops it.
 */
public final class OneTimeWorkScheduler {
    private static final String WORK_NAME = "ONE_TIME_OPTIMIZATION";
    private static volatile ResultListener2 listener;

    private OneTimeWorkScheduler() {
    }

    /**
     * @param id        the job id, part of the unique work name
     * @param delayMs   delay before the run, in milliseconds
     * @param replace   false keeps an already pending run, true replaces it
     */
    public static void schedule(Context context, int id, int delayMs, boolean replace, ResultListener2 resultListener) {
        listener = resultListener;
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(Job.class)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .addTag(WORK_NAME)
                .build();
        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(WORK_NAME + id,
                replace ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, request);
    }

    public static void cancel(Context context) {
        WorkManager.getInstance(context.getApplicationContext()).cancelAllWorkByTag(WORK_NAME);
    }

    /** The scheduled run: hands over to the listener of the last schedule. */
    public static final class Job extends Worker {
        public Job(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            ResultListener2 current = listener;
            if (current != null) {
                current.onEmpty();
            }
            return Result.success();
        }
    }
}
