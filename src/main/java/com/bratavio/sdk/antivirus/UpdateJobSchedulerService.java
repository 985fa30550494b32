/*
 * JobScheduler service for API 21 and up that runs the same update step as the Gcm task service.
 * onStartJob starts a background-priority thread and returns true, which tells the system the job
 * keeps running after the method returns. For job id 527 the thread runs the update calls when the
 * SDK is initialized, then calls jobFinished with no reschedule request.
 */
package com.bratavio.sdk.antivirus;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bratavio.core.Logger2;

@TargetApi(21)
public class UpdateJobSchedulerService extends JobService {
    private static final String TAG = "UpdateJobSchedulerService:";

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, TAG + "onStartJob");
        }
        Thread newThread = new Thread(
                new Runnable() {


                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                        if (params.getJobId() == 527) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("AntivirusSDK", 1, TAG + "onStartJob:Update event");
                            }


                            if (AntivirusFacade.initialized) {
                                AntivirusController.isUpdating();
                                AntivirusController.isUpdateFresh(UpdateManager.getInstance().lastTimestamp);
                            }
                            try {
                                // Reached for job 527 whether or not the SDK was initialized.
                                // Passing false asks the system not to reschedule, and a failure
                                // here is only logged at level 1.
                                jobFinished(params, false);
                            } catch (Exception e) {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logWithThrowable("AntivirusSDK", 1, TAG + "onStartJob:Exception:", e);
                                }
                            }

                        }
                    }
                }, "UpdateJobSchedulerServiceThread");
        newThread.start();
        return true;

    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is dropped rather than retried.
        return false;
    }
}
