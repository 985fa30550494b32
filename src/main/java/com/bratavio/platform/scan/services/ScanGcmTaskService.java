package com.bratavio.platform.scan.services;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.Logger2;
import com.bratavio.core.ScanController;
import com.bratavio.core.ScheduleScanController;
import com.bratavio.platform.features.ScanUtil;

/**
 * The GCM form of ScanJobSchedulerService: the task tag is the job id.
 */
public class ScanGcmTaskService extends GcmTaskService {

    @Override
    public int onRunTask(final TaskParams taskParams) {
        if (Logger2.loggingEnabled) Logger2.logMessage("SCANNER", 1, "ScanGcmTaskService : onRunTask() : " + taskParams.getTag());
        final int jobId = Integer.parseInt(taskParams.getTag());
        new Thread(new Runnable() {
            @Override
            public void run() {
                runJob(jobId);
            }
        }).start();
        return 0;
    }

    static void runJob(int jobId) {
        switch (jobId) {
            case 528:
                ScheduleScanController.executeScheduledScan();
                break;
            case 529:
                ScanController.executeSystemAppScan();
                break;
            case 530:
                ScanUtil.showScanNowNotification();
                ScanController.rescheduleScanNowTimer();
                break;
        }
    }
}
