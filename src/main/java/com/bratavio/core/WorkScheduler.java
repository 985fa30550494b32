package com.bratavio.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.WorkInfo;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Schedules Android work requests.
 *
 * <p>Use {@link #getInstance(android.content.Context)} to obtain an instance.
 */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkScheduler {

    protected WorkScheduler() {
    }

    /**
     * Initializes the scheduler implementation with the given configuration.
     * @param context context to access application services
     * @param configuration the work configuration
     */
    public static void initialize(Context context, androidx.work.Configuration configuration) {
        // Only forwards the context and configuration to WorkSchedulerImpl.
        WorkSchedulerImpl.initialize(context, configuration);
    }

    /**
     * Enqueues a single work request.
     *
     * @param work work request to enqueue
     * @return the operation for the enqueued work
     */
    public final WorkOperation enqueue(androidx.work.WorkRequest work) {
        // The single request is wrapped in a one-element immutable list, so both enqueue paths run
        // through enqueueAll.
        return enqueueAll(Collections.singletonList(work));
    }

    /**
     * Enqueues the given work requests.
     *
     * @param work requests to enqueue
     * @return the operation for the enqueued work
     */
    public abstract WorkOperation enqueueAll(List<? extends androidx.work.WorkRequest> work);

    /**
     * Gets the work info for the given id.
     */
    public abstract WorkFuture<WorkInfo> getWorkInfoById(UUID id);

    /**
     * Cancels the work with given unique name.
     *
     * @param name The unique name of the work to be cancelled
     * @return the cancel operation
     */
    public abstract WorkOperation cancelUniqueWork(String name);

    /**
     * Returns the instance supplied by WorkSchedulerImpl for this context.
     */
    public static WorkScheduler getInstance(Context context) {
        return WorkSchedulerImpl.getInstance(context);
    }
}
