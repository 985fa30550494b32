/*
 * Receives GCM Network Manager callbacks and moves each piece of work to a background thread. Task
 * runs go to a GcmJobThread, and task initialisation rechecks pending alarm events.
 */
package com.bratavio.platform.antitheft.services;

import android.os.Process;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.AntitheftAlarmHelper;
import com.bratavio.core.Logger2;

public final class AntitheftGcmTaskService extends GcmTaskService {

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
        new Thread(() -> initializeTasks()).start();
    }

    @Override
    public int onRunTask(TaskParams params) {

        // Spawn a thread to do the work and return.
        Thread thread = new AntitheftGcmTaskService$GcmJobThread(
                params);
        thread.start();
        // 0 reports success at once, before the job thread has done its work.
        return 0;
    }

    private static void initializeTasks() {
        Process.setThreadPriority(10);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "AntitheftGcmTaskService  :Processing GCM onInitializeTasks()");
        }
        AntitheftAlarmHelper.checkPendingAlarmEvents();
    }

}
