/*
 * Runs each GCM task by starting a BroadcastMessageTask whose id is the task tag parsed as an int;
 * a non-numeric tag throws.
 */
package com.bratavio.sdk.broadcastmessage;

public class GcmJobService extends com.google.android.gms.gcm.GcmTaskService {

    @Override
    public void onInitializeTasks() {
    }

    @Override
    public int onRunTask(com.google.android.gms.gcm.TaskParams params) {
        new BroadcastMessageTask(this, Integer.parseInt(params.getTag()), null).start();
        return 0;
    }
}
