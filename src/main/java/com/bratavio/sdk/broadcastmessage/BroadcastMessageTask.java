package com.bratavio.sdk.broadcastmessage;

import android.content.Context;

import com.bratavio.core.Logger2;

/**
 * Stand-in: the task that asks the vendor's broadcast server for new messages. That server is not
 * rebuilt, so the task fetches nothing; it runs on its own thread and reports that it has ended.
 */
public class BroadcastMessageTask extends Thread {
    private final int jobId;
    private final JobFinishedCallback callback;

    public BroadcastMessageTask(Context context, int jobId, JobFinishedCallback callback) {
        this.jobId = jobId;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BROADCAST_MESSAGE_JAR", 1, "BroadcastMessageTask::run job:" + jobId + " (no broadcast server)");
        }
        if (callback != null) {
            callback.onJobFinished();
        }
    }
}
