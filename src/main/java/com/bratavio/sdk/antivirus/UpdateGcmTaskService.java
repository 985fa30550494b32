/*
 * Gcm task service that runs the antivirus update step when its task fires, and a freshness check
 * when tasks are initialized. Both callbacks start a named thread at background priority and
 * return at once. onRunTask reports RESULT_SUCCESS before that thread has done anything. On the
 * worker thread, update work runs only for tag 527 and only once AntivirusFacade.initialized is
 * true.
 */
package com.bratavio.sdk.antivirus;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.Logger2;

public class UpdateGcmTaskService extends GcmTaskService {
    private static final String TAG = "UpdateGcmTaskService:";



    @Override
    public void onInitializeTasks() {
        // The superclass hook runs first, before the check is handed to the worker thread.
        super.onInitializeTasks();

        Thread newThread = new Thread(
                new Runnable() {


                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AntivirusSDK", 1, TAG + "onInitializeTasks");
                        }

                        // Any exception from the freshness check is caught and logged at level 5
                        // instead of ending the thread.
                        try {

                            AntivirusController.isUpdateFresh(UpdateManager.getInstance().lastTimestamp);
                        } catch (Exception e) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logWithThrowable("AntivirusSDK", 5, TAG + "onInitializeTasks:Exception:", e);
                            }
                        }
                    }
                }, "UpdateGcmTaskServiceInitializeTasksThread");
        newThread.start();


    }

    @Override
    public int onRunTask(final TaskParams taskParams) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AntivirusSDK", 1, TAG + "onRunTask");
        }

        Thread newThread = new Thread(
                new Runnable() {


                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                        // The tag string must parse as a decimal integer; other numeric tags are
                        // accepted but do nothing.
                        if (Integer.parseInt(taskParams.getTag()) == 527) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("AntivirusSDK", 1, TAG + "onRunTask:Update event");
                            }


                            if (AntivirusFacade.initialized) {
                                // isUpdating is called before isUpdateFresh, and neither return
                                // value is used.
                                AntivirusController.isUpdating();
                                AntivirusController.isUpdateFresh(UpdateManager.getInstance().lastTimestamp);
                            }
                        }
                    }
                }, "UpdateGcmTaskServiceRunTaskThread");
        newThread.start();


        // Success is returned whether or not the worker thread later does anything.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

}
