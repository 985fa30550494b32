/*
 * Runs backups when the GCM network manager fires a task, and re-registers the backup schedule
 * when tasks are initialized. Both entry points do their work on a new thread, and only when
 * AppController holds activation info that reports itself valid.
 */
package com.bratavio.platform.backup.services;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.mdrs.DeviceUtils;
import com.bratavio.core.AppController;

/**
 * Runs scheduled backup tasks through the GCM network manager
 */
public class BackupGcmTaskService extends GcmTaskService {

    /**
     * {@inheritDoc}
     */
    @Override
    public int onRunTask(TaskParams taskParams) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ActivationInfo activationInfo = AppController.getInstance().getActivationInfo();
                if (activationInfo != null && activationInfo.isValid()) {
                    // The task tag must hold a decimal integer, which becomes the backup id; any
                    // other tag makes parseInt throw on the worker thread, and no backup runs.
                    com.bratavio.mdrs.BackupManager.runScheduledBackup(Integer.parseInt(taskParams.getTag()));
                }
            }
        }).start();

        // 0 is the success result, and it is returned at once, before the backup thread finishes.
        return 0;
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Background priority keeps the reschedule work from competing with foreground
                // threads.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ActivationInfo activationInfo = AppController.getInstance().getActivationInfo();
                if (activationInfo != null && activationInfo.isValid()) {
                    com.bratavio.mdrs.BackupManager.getInstance().reschedule(DeviceUtils.getBackupSchedule(AppController.getAppContext()));
                }
            }
        }).start();
    }
}
