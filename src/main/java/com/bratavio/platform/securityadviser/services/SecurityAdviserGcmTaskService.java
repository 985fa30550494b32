/*
 * Handles scheduled GCM tasks for the security adviser: a run request whose tag parses to 602
 * starts the checks on a new thread, and task re-initialisation runs the adviser's setup on a
 * background-priority thread.
 */
package com.bratavio.platform.securityadviser.services;

import android.os.Process;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.SecurityAdviser;

/**
 * GCM task service that runs the security adviser tasks.
 * 
 */
public class SecurityAdviserGcmTaskService extends GcmTaskService {

	@Override
	public int onRunTask(final TaskParams params) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("SECURITY ADVISER", 1, "SecurityAdviserGcmTaskService : onRunTask()");
		}
		Thread t = new Thread() {
			public void run() {
				if (params == null) {
					return;
				}
				try {
					// A non-numeric tag throws NumberFormatException, which is caught and logged;
					// other numeric tags do nothing.
					int tag = Integer.parseInt(params.getTag());
					if (tag == 602) {
						SecurityAdviser.runChecks();
					}
				} catch (Exception e) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("SECURITY ADVISER", 1, "SecurityAdviserGcmTaskService : onRunTask() ex " + e);
					}
				}
			}
		};
		t.start();
		// Returns 0 at once, before the thread finishes, so the result never reflects how the
		// checks went.
		return 0;
	}

	@Override
	public void onInitializeTasks() {
		super.onInitializeTasks();

		Thread thread = new Thread(new Runnable() {
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SECURITY ADVISER", 3, "SecurityAdviserGcmTaskService  :"
							+ "Processing GCM onInitializeTasks()");
				SecurityAdviser.initialize();

			}
		});
		thread.start();
	}

}
