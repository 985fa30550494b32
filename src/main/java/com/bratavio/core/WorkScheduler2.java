/*
 * Turns a WorkRequestBuilder2 job description into a WorkManager periodic or one-time request,
 * enqueues it and returns its ID, and also looks up work status by ID and cancels work by tag.
 * Both scheduling methods follow the same path: reject a job with no component, build constraints
 * from the job's network and flag settings, load the worker class by the component's class name,
 * apply the initial delay, optional input data and optional tag, then enqueue through WorkManager.
 * A worker class that cannot be loaded yields null instead of an exception. Every log call is
 * skipped unless Logger2.loggingEnabled is set.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.UUID;
import java.util.concurrent.ExecutionException;

public final class WorkScheduler2 {

    public static final String WORK_MANAGER_TAG = "WORK_MANAGER";
    /**
     * The single shared instance; the private constructor keeps others from being made.
     */
    public static final WorkScheduler2 INSTANCE = new WorkScheduler2();


    private WorkScheduler2() {
    }

    public final UUID schedulePeriodicWork(Context context, WorkRequestBuilder2 job) {
        Intrinsics.checkNotNullParameter(job, "job");

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(WORK_MANAGER_TAG, 1, "schedulePeriodicWork :Scheduling work with Id : " + job.getId());
        }

        // A null component is rejected before any constraints or builders are made, so nothing is
        // enqueued.
        if (job.getComponent() == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(WORK_MANAGER_TAG, 5, "schedulePeriodicWork: Empty Worker class for job : " + job.getComponent());
            }
            throw new IllegalArgumentException("Empty Worker class for job");
        }

        // Periodic work needs a positive interval; zero or negative throws, also before anything
        // is built.
        if (job.getRepeatInterval() <= 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(WORK_MANAGER_TAG, 5, "schedulePeriodicWork: Empty Worker class for job : " + job.getComponent());
            }
            throw new IllegalArgumentException("Repeat count for Periodic Work is Must");
        }
        // The single isFlexEnabled() value feeds both the battery-not-low and the storage-not-low
        // settings.
        Constraints fiitContraints = new Constraints.Builder().setRequiredNetworkType(job.getNetworkType())
                .setRequiresBatteryNotLow(job.isFlexEnabled())
                .setRequiresStorageNotLow(job.isFlexEnabled())
                .setRequiresCharging(job.isExpedited())
                .build();

        Class clzz;
        try {
            // The worker is loaded reflectively from the component's class name, so that name must
            // resolve on this process's classpath. A missing class is logged and becomes a null
            // return, so callers must handle a null ID as well as the exceptions above.
            clzz = Class.forName(job.getComponent().getClassName());
            Intrinsics.checkNotNullExpressionValue(clzz, "{\n            Class.forN\u2026vice.className)\n        }");
        } catch (ClassNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(WORK_MANAGER_TAG, 1, "Error while scheduling job : Service not found", e);
            }
            return null;
        }

        WorkRequest.Builder<PeriodicWorkRequest.Builder, PeriodicWorkRequest> periodicBuilder  = new PeriodicWorkRequest.
                Builder(clzz, job.getRepeatInterval(), job.getRepeatIntervalUnit());

        periodicBuilder.setConstraints(fiitContraints);
        periodicBuilder.setInitialDelay(job.getInitialDelay(), job.getInitialDelayUnit());
        // Despite the getter's name, the Data it returns becomes the worker's input data; when it
        // is null, no input data is set.
        if (job.getBackoffPolicy() != null)
        {
            Data extraValue = job.getBackoffPolicy();
            Intrinsics.checkNotNull(extraValue);
            periodicBuilder.setInputData(extraValue);
        }
        // The worker class name, when present, is added as a tag, which is the kind of value
        // cancelWorkByTag matches against.
        if(job.getWorkerClassName() != null)
        {
            String extraValue = job.getWorkerClassName();
            Intrinsics.checkNotNull(extraValue);
            periodicBuilder.addTag(extraValue);
        }

        WorkRequest workRequest = periodicBuilder.build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "periodicWorkBuilder.build()");
        // The cast holds because this builder only produces PeriodicWorkRequest.
        WorkRequest periodicWorkRequest = (PeriodicWorkRequest) workRequest;

        // A null context throws NullPointerException here, after the request is built but before
        // anything is enqueued.
        Intrinsics.checkNotNull(context);
        WorkManager workScheduler = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workScheduler, "getInstance(context!!)");

        // Enqueueing is asynchronous; the returned operation is only null-checked and not awaited.
        Object enqueueRequestUsingUUID = workScheduler.enqueue(periodicWorkRequest);
        Intrinsics.checkNotNullExpressionValue(enqueueRequestUsingUUID, "workManager.enqueue(periodicWorkRequest)");

        // The ID is fixed when the request is built, so it can be returned before WorkManager has
        // stored the work.
        return periodicWorkRequest.getId();
    }


    /**
     * Same path as schedulePeriodicWork, but with no interval check and a request that runs once.
     */
    public final UUID scheduleOneTimeWork(Context context, WorkRequestBuilder2 job) {
        Intrinsics.checkNotNullParameter(job, "job");

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(WORK_MANAGER_TAG, 1, "Scheduling job with Id : " + job.getId());
        }

        if (job.getComponent() == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(WORK_MANAGER_TAG, 5, "Empty Worker class for job : " + job.getComponent());
            }
            throw new IllegalArgumentException("Empty Worker class for job");
        }


        Constraints fiitContraints = new Constraints.Builder().setRequiredNetworkType(job.getNetworkType())
                .setRequiresBatteryNotLow(job.isFlexEnabled())
                .setRequiresStorageNotLow(job.isFlexEnabled())
                .setRequiresCharging(job.isExpedited())
                .build();


        Class clzz;
        try {
            clzz = Class.forName(job.getComponent().getClassName());
            Intrinsics.checkNotNullExpressionValue(clzz, "{\n            Class.forN\u2026vice.className)\n        }");
        } catch (ClassNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(WORK_MANAGER_TAG, 1,"Error while scheduling job : Service not found", e);
            }
            return null;
        }

        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> oneTimeBuilder = new OneTimeWorkRequest.
                Builder(clzz);

        oneTimeBuilder.setConstraints(fiitContraints);
        oneTimeBuilder.setInitialDelay(job.getInitialDelay(), job.getInitialDelayUnit());
        // As in the periodic path, the getBackoffPolicy Data is used as input data and the worker
        // class name as a tag.
        if (job.getBackoffPolicy() != null)
        {
            Data extraValue = job.getBackoffPolicy();
            Intrinsics.checkNotNull(extraValue);
            oneTimeBuilder.setInputData(extraValue);
        }
        if(job.getWorkerClassName() != null)
        {
            String extraValue = job.getWorkerClassName();
            Intrinsics.checkNotNull(extraValue);
            oneTimeBuilder.addTag(extraValue);
        }

        WorkRequest onetimeWorkRequest = oneTimeBuilder.build();
        Intrinsics.checkNotNullExpressionValue(onetimeWorkRequest, "onetimeWorkBuilder.build()");

        Intrinsics.checkNotNull(context);
        WorkManager workScheduler = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workScheduler, "getInstance(context!!)");

        Object enqueueRequestUsingUUID = workScheduler.enqueue(onetimeWorkRequest);
        Intrinsics.checkNotNullExpressionValue(enqueueRequestUsingUUID, "workManager.enqueue(onetimeWorkRequest)");

        return onetimeWorkRequest.getId();
    }


    /**
     * Blocks the calling thread on the future from getWorkInfoById until the lookup finishes. An
     * ExecutionException or InterruptedException is logged and returns null; a null context or ID
     * throws NullPointerException instead.
     */
    public final WorkInfo getWorkStatus(Context context, UUID jobId) {

        try {
            Intrinsics.checkNotNull(context);
            WorkManager workScheduler = WorkManager.getInstance(context);
            Intrinsics.checkNotNull(jobId);
            return (WorkInfo) (workScheduler.getWorkInfoById(jobId).get());
        } catch (ExecutionException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(WORK_MANAGER_TAG, 5, "getWorkStatusByUUID: " + e);
            }
            return null;
        } catch (InterruptedException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(WORK_MANAGER_TAG, 5, "getWorkStatusByUUID: " + e);
            }
            return null;
        }
    }


    /**
     * Static, unlike the other members. A null tag throws NullPointerException before anything is
     * cancelled. The tag is passed to cancelAllWorkByTag, so it must match a tag on the work.
     */
    public static final void cancelWorkByTag(Context context, String tag) {

        if (tag == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(WORK_MANAGER_TAG, 5, "Error while cancelling work : Empty work");
            }
            throw new NullPointerException("Error while cancelling work : Empty work");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(WORK_MANAGER_TAG, 1,"Cancelling work by Tag : " + tag);
        }
        Intrinsics.checkNotNull(context);
        WorkManager workScheduler = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workScheduler, "getInstance(context!!)");
        // Cancels every request carrying this tag, periodic or one-time, such as those tagged with
        // a job's worker class name above.
        workScheduler.cancelAllWorkByTag(tag);
    }
}
