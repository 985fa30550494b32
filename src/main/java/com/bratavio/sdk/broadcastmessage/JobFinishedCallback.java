package com.bratavio.sdk.broadcastmessage;

/**
 * Told when a BroadcastMessageTask has ended.
 */
public interface JobFinishedCallback {
    void onJobFinished();
}
