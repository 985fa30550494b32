/*
 * When run, optionally writes a debug log line and then sends one explicit broadcast with event
 * code 10 through the context given at construction.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BrowserLockoutRunnable implements Runnable {
    private Context context;

    public BrowserLockoutRunnable(Context paramContext) {
        this.context = paramContext;
    }

    @Override
    public void run() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("QH_BROWSER", 1, "BrowserLockoutTimeRunn ===== inside com.seqrite.msecure.receivers.BrowserLockoutTimeRunnable::run()");
        }
        Intent intent = new Intent();
        intent.setAction("com.seqrite.mSecure.event");
        intent.putExtra("BROADCAST_EVENT", 10);
        // Setting a component makes the intent explicit, so only that one receiver class gets it,
        // not every receiver whose filter matches the action.
        intent.setComponent(new ComponentName("com.seqrite.msecure", "com.seqrite.msecure.receivers.EventBroadcastReceiver"));
        this.context.sendBroadcast(intent);
    }
}
