/*
 * JobService for API 21 and up that starts a dispatch thread for each job and reports the job
 * finished straight away.
 */
package com.bratavio.platform.antitheft.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bratavio.core.Logger2;

@TargetApi(21)
public final class AntitheftJobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        // Spawn a thread to do the work and return.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "AntitheftJobSchedulerService : onStartJob()");
        }
        new AntitheftJobSchedulerService$JobDispatchThread(jobParameters).start();
        try {
            // Marked done without reschedule right after the thread starts, so the work runs
            // outside the job's lifetime.
            jobFinished(jobParameters, false);
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

}
