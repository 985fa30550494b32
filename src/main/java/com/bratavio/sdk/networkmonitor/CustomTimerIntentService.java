/*
 * Started by each timer alarm broadcast. On its worker thread it passes a tick to the network
 * monitor manager, unless the manager reports itself disabled.
 */
package com.bratavio.sdk.networkmonitor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class CustomTimerIntentService extends IntentService {

    public CustomTimerIntentService() {
        super("CustomTimerIntentService");
    }

    public static void launch(Context context) {
        context.startService(new Intent(context, CustomTimerIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        runTimerCheck();
    }

    private static void runTimerCheck() {

        if(!NetworkMonitorManager.getInstance().isEnabled()) {
            return;
        }

        NetworkMonitorManager.getInstance().onTimerTick();
    }
}
