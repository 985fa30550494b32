/*
 * Runs a scheduled backup for each JobScheduler job on a new thread, using the job id as the
 * backup id.
 */
package com.bratavio.platform.backup.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

/**
 * A service that does job scheduled via {@link android.app.job.JobScheduler}
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BackupJobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.bratavio.mdrs.BackupManager.runScheduledBackup(params.getJobId());
                // Passing false asks the system not to reschedule this run.
                BackupJobSchedulerService.this.jobFinished(params, false);
            }
        }).start();
        // Returning true keeps the job open until the worker thread calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule a job that is stopped early.
        return true;
    }
}
