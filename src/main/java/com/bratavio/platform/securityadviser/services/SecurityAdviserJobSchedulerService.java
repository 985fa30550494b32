/*
 * Runs the security adviser checks on its own thread when the job scheduler starts job 602.
 */
package com.bratavio.platform.securityadviser.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.SecurityAdviser;

/**
 * Job service that runs the security adviser checks.
 * 
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class SecurityAdviserJobSchedulerService extends JobService {

	@Override
	public boolean onStartJob(final JobParameters params) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("SCANNER", 1, "SecurityAdviserJobSchedulerService : onStartJob()");
		}
		Thread t = new Thread() {
			public void run() {
				if (params == null) {
					return;
				}
				int jobId = params.getJobId();
				try {
					if (jobId == 602) {
						SecurityAdviser.runChecks();
					}
				} finally {
					try {
						jobFinished(params, false);
					} catch (Exception e) {
						// ignored
					}
				}
			}
		};
		t.start();
		// True tells the scheduler the job continues on the worker thread, which calls jobFinished
		// with no reschedule in its finally block even if the checks throw.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// False asks the scheduler not to reschedule a stopped job.
		return false;
	}

}
