/*
 * On devices below Android 6.0, a boot broadcast restarts network monitoring on a named background
 * thread. That thread stops if no network is available; otherwise it starts the monitor manager
 * and refreshes the package-event manager. From 6.0 on, the receiver only logs.
 */
package com.bratavio.sdk.networkmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.bratavio.core.Logger2;
import com.bratavio.lib.network.QhNetworkUtils;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if(Logger2.loggingEnabled)
            Logger2.logMessage("NETWORK_MONITOR_SDK", 1, "BootCompleteReceiver:onReceive");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return; // nothing to do from M (6.0) on

        // onReceive runs on the main thread, so the work moves to its own thread. The task is
        // given the application context so it holds no reference to the receiver's short-lived
        // context.
        Thread thread = new Thread(
                new BootCompleteTask(context.getApplicationContext()),
                "NMBootCompleteReceiverThread");
        thread.start();
    }

    private static class BootCompleteTask implements Runnable {
        private final Context appContext;

        BootCompleteTask(Context appContext) {
            super();
            this.appContext = appContext;
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            if(!QhNetworkUtils.isAnyNetworkAvailable(appContext)) {
                return;
            }

            NetworkMonitorManager.getInstance().start(appContext, null);
            PackageEventManager.getInstance().refresh();
        }
    }
}
