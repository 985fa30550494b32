package com.bratavio.platform.license.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Process;

import com.bratavio.core.PromoCardHelper;

/**
 * <p/>
 * RegistrationJobService: Job service that runs the registration job on a background thread.
 * Requires SDK_INT >= 21 (Lollipop).
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RegistrationJobService extends JobService {

    /**
     * <p/>
     * Job Scheduler callback.
     * <p/>
     * Starts the job on a background thread and returns true.
     */

    @Override
    public boolean onStartJob(final JobParameters params) {

        // Run it in a separate thread and proceed to avoid ANRs.
        new Thread(new Runnable() {
            // The job ID is passed as the identifier, so it must match the ID used when the job
            // was scheduled.
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                PromoCardHelper.onJobFinished(params.getJobId());
                RegistrationJobService.this.jobFinished(params, false);
            }
        }).start();

        // Returning true tells JobScheduler that work is still running on the worker thread.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {

        // Returning true asks JobScheduler to reschedule the job if it is stopped early.
        return true;
    }
}
