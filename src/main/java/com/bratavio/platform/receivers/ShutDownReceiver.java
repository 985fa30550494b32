package com.bratavio.platform.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Notes that the device is powering off, so SIM state changes seen during shutdown are ignored.
 */
public class ShutDownReceiver extends BroadcastReceiver {
    public static volatile boolean isShuttingDown = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SHUTDOWN.equals(action) || "android.intent.action.QUICKBOOT_POWEROFF".equals(action)) {
            isShuttingDown = true;
        }
    }
}
