/*
 * JobScheduler entry point that starts a BroadcastMessageTask for the job id and reports the job
 * finished, without rescheduling, when the task's callback fires.
 */
package com.bratavio.sdk.broadcastmessage;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bratavio.core.Logger2;

@TargetApi(21)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        BroadcastMessageTask task = new BroadcastMessageTask(this, params.getJobId(),
                new JobFinishedCallback() {

                    @Override
                    public void onJobFinished() {
                        try {
                            jobFinished(params, false);
                        } catch (Exception e) {
                            if (Logger2.loggingEnabled) Logger2.logWithThrowable("BROADCAST_MESSAGE_JAR", 5, "JobSchedulerService-jobFinished()", e);
                        }
                    }
                });
        task.start();
        // Returning true keeps the job active after onStartJob returns, until jobFinished is
        // called from the callback.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a job it stops.
        return false;
    }
}
