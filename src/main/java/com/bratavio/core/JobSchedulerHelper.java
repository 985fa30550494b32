/*
 * Builds JobInfo requests from a ScheduledTask and submits them to the system JobScheduler, or
 * cancels them by the task's slot id. scheduleJob checks the task first and throws on a missing
 * component, a non-positive minimum latency, a deadline shorter than that latency, or extras that
 * are not a PersistableBundle. It also throws when a persisted job lacks boot permission.
 * scheduleContentJob instead triggers on changes to the task's data URI. Both return false, rather
 * than throwing, when the scheduler rejects the job, and leave any fallback to the caller.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.PersistableBundle;

public class JobSchedulerHelper {
    static final String JOB_SCHEDULER_TAG = "JS";
    public static final String KEY_MODULE_NOTIFIER = "KEY_MODULE_NOTIFIER";
    public static final int SCHEDULER_NONE = 0;
    public static final int SCHEDULER_ALARM = 1;
    public static final int SCHEDULER_JOB = 2;

    public static void cancelJob(Context context, ScheduledTask task) {
        // A null task is logged and then thrown as a NullPointerException instead of being
        // ignored.
        if (task == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Error while cancelling job : Empty job");
            }
            throw new NullPointerException("Error while cancelling job : Empty job");
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 1, "Cancelling job : " + task.getSlotId());
            }
            ((JobScheduler) context.getSystemService("jobscheduler")).cancel(task.getSlotId());
        }
    }

    private static void checkBootPermission(Context context, ScheduledTask task) {
        // Only persisted jobs need the boot permission; -1 is PackageManager.PERMISSION_DENIED,
        // checked for this process and the app's uid.
        if (task.isActive() && -1 == context.checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", android.os.Process.myPid(), context.getApplicationInfo().uid)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Boot permission is unavailable for job : " + task.getSlotId());
            }
            throw new SecurityException("To schedule persistence job permission : android.permission.RECEIVE_BOOT_COMPLETED is required");
        }
    }

    @TargetApi(24)
    public static boolean scheduleContentJob(Context context, ScheduledTask task) {
        JobInfo.Builder builder = new JobInfo.Builder(task.getSlotId(), task.getComponent());
        // Flag 1 is TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, so a visible task also fires
        // for changes below the URI; otherwise only the exact URI counts.
        if (task.isVisible()) {
            InitHelper.init();
            builder.addTriggerContentUri(JobTriggerFactory.newTriggerContentUri(task.getDataUri(), 1));
        } else {
            InitHelper.init();
            builder.addTriggerContentUri(JobTriggerFactory.newTriggerContentUri(task.getDataUri(), 0));
        }
        // -1 means unset. The deadline becomes the maximum delay before running after a content
        // change, and lastUpdated becomes the delay that restarts with each new change.
        if (-1 != task.getDeadline()) {
            builder.setTriggerContentMaxDelay(task.getDeadline());
        }
        if (-1 != task.getLastUpdated()) {
            builder.setTriggerContentUpdateDelay(task.getLastUpdated());
        }
        JobInfo build = builder.build();
        // JobScheduler.schedule returns RESULT_SUCCESS, which is 1, on success and RESULT_FAILURE,
        // which is 0, otherwise.
        if (1 <= ((JobScheduler) context.getSystemService("jobscheduler")).schedule(build)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 1, "Successfully scheduled job : " + task.getSlotId());
            }
            return true;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Failed to schedule job so using alarm manager : " + task.getSlotId());
        }
        return false;
    }

    public static boolean scheduleJob(Context context, ScheduledTask task) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(JOB_SCHEDULER_TAG, 1, "Scheduling job with Id : " + task.getSlotId());
        }
        if (task.getComponent() == null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Empty service for job : " + task.getSlotId());
            }
            throw new IllegalArgumentException("Empty service for job");
        }
        // A zero or negative interval is rejected because it becomes the minimum latency set on
        // the builder below.
        if (0L >= task.getInterval()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Invalid Min Latency for job : " + task.getInterval());
            }
            throw new IllegalArgumentException("Invalid Min Latency for job");
        }
        // Checked before building, so a persisted job without the permission fails here with a
        // SecurityException.
        checkBootPermission(context, task);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(JOB_SCHEDULER_TAG, 1, "Scheduling job on lollipop");
        }
        // A max latency of -1 means no deadline
        if (-1L != task.getDurationMillis() && task.getDurationMillis() < task.getInterval()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Invalid Max Latency for job. It should be greater than Min Latency : " + task.getDurationMillis());
            }
            throw new IllegalArgumentException("Invalid Max Latency for job. It should be greater than Min Latency.");
        }
        // JobInfo stores only a PersistableBundle as extras, so any other extras object is
        // rejected.
        if (task.getExtras() != null && !(task.getExtras() instanceof PersistableBundle)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Invalid extra bundle for job");
            }
            throw new IllegalArgumentException("Invalid extra bundle for job : Required PersistableBundle");
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(JOB_SCHEDULER_TAG, 1, "Scheduling job with Start latency : " + task.getInterval() + " : End latency : " + task.getDurationMillis());
        }
        JobInfo.Builder builder = new JobInfo.Builder(task.getSlotId(), task.getComponent());
        // isFlagSet maps to requiring device idle, isEnabled to requiring charging, and isActive
        // to persisting across reboots.
        builder.setRequiresDeviceIdle(task.isFlagSet());
        builder.setRequiresCharging(task.isEnabled());
        builder.setPersisted(task.isActive());
        builder.setMinimumLatency(task.getInterval());
        // Example: an interval of 60000 and a duration of 300000 let the job run between one and
        // five minutes after scheduling; a duration of -1 sets no deadline.
        if (-1L != task.getDurationMillis()) {
            builder.setOverrideDeadline(task.getDurationMillis());
        }
        // Rank holds a JobInfo network type constant, and -1 leaves the network requirement unset.
        if (-1 != task.getRank()) {
            builder.setRequiredNetworkType(task.getRank());
        }
        if (task.getExtras() != null) {
            builder.setExtras((PersistableBundle) task.getExtras());
        }
        JobInfo build = builder.build();
        if (1 <= ((JobScheduler) context.getSystemService("jobscheduler")).schedule(build)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(JOB_SCHEDULER_TAG, 1, "Successfully scheduled job");
            }
            return true;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(JOB_SCHEDULER_TAG, 5, "Failed to schedule job so using alarm manager : " + task.getSlotId());
        }
        return false;
    }
}
