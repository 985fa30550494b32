/*
 * Handles JobScheduler jobs: for job id 382 it runs Optimizer.optimizeNow on a new thread and
 * reports the job finished from that thread once the call returns. onStartJob returns true so the
 * system keeps the job open while the thread works; onStopJob returns false so a stopped job is
 * not rescheduled.
 */
package com.bratavio.platform.optimization.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.Optimizer;

@TargetApi(21)
public class OptimizeJobSchedulerService extends JobService 
{
	@Override
	public boolean onStartJob(final JobParameters job) 
	{
		final boolean rescheduleNeeded = false;
		if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "OptimizeJobSchedulerService : onStartJob()"); 
		// Other job ids start no work.
		if(job.getJobId() == 382)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "OptimizeJobSchedulerService : onStartJob() : Optimize now notification");
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Optimizer.optimizeNow();
					} finally {
						// The job is reported finished once optimizeNow returns.
						// Passing false asks for no reschedule.
						try {jobFinished(job, rescheduleNeeded);
						
						}catch (Exception e) {}
					}
				}
			}).start();
		}
		// true tells JobScheduler the work continues after this method returns.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters job) {
		
		// false asks the system not to reschedule a job it stops.
		return false;
	}
}
