package com.bratavio.platform.scan.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bratavio.core.Logger2;

/**
 * Runs the scanner's scheduled jobs: 528 the scheduled scan, 529 the system app scan, 530 the
 * scan-now reminder (see ScanController.scheduleJob and ScheduleScanController.registerSchedule).
 */
public class ScanJobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters job) {
        if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "ScanJobSchedulerService : onStartJob() : " + job.getJobId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ScanGcmTaskService.runJob(job.getJobId());
                try {
                    jobFinished(job, false);
                } catch (Exception e) {
                }
            }
        }).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
