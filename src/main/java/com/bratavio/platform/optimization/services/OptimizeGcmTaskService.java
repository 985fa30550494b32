/*
 * Handles Google Play services GCM tasks by running Optimizer.optimizeNow on a new background
 * thread when the task tag parses to 382; any other numeric tag does nothing.
 */
package com.bratavio.platform.optimization.services;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.Optimizer;

public class OptimizeGcmTaskService extends GcmTaskService
{
	@Override
	public int onRunTask(final TaskParams taskParams) 
	{
		if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "OptimizeGcmTaskService : onRunTask()"); 
		// A tag that is not a number makes parseInt throw NumberFormatException.
		if(Integer.parseInt(taskParams.getTag()) == 382)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "OptimizeGcmTaskService : onRunTask() : OptimizeNow notification");
			new Thread(new Runnable() {
				@Override
				public void run() {
					Optimizer.optimizeNow();
				}
			}).start();
			
		}
		
		// Returned as soon as the thread starts, before optimization finishes.
		return 0;
	}
}
