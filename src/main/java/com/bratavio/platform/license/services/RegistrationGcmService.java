package com.bratavio.platform.license.services;

import android.os.Process;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.PromoCardHelper;

/**
 * <p/>
 * RegistrationGcmService : GCM task service that runs the registration tasks on a background thread.
 */

public class RegistrationGcmService extends GcmTaskService {

    /**
     * GcmTaskService calls this when tasks need to be set up again, so pending promo cards are
     * rescheduled here. The work runs on a background-priority thread to keep this callback short.
     */
    @Override
    public void onInitializeTasks() {

        super.onInitializeTasks();

        // Run it in a separate thread and proceed to avoid ANRs.
        new Thread(new Runnable() {
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                PromoCardHelper.schedulePromoCardIfPending();
            }
        }).start();
    }

    @Override
    public int onRunTask(final TaskParams taskParams) {

        // Run it in a separate thread to avoid ANRs.
        new Thread(new Runnable() {
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // The task tag must be a decimal integer. Otherwise parseInt throws on the worker
                // thread.
                PromoCardHelper.onJobFinished(Integer.parseInt(taskParams.getTag()));
            }
        }).start();

        // 0 is returned at once, before the worker thread has finished.
        return 0;
    }
}
