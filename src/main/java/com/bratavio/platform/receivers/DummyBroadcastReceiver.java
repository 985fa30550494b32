/*
 * Disables itself through the package manager once a broadcast reaches it, after logging the
 * arrival when logging is on. enableComponent switches it back on, so after each enable it turns
 * itself off again at the next broadcast it receives.
 */
package com.bratavio.platform.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;

public class DummyBroadcastReceiver extends BroadcastReceiver {
    private static void disableComponent() {
        Context context = AppController.getAppContext();
        ComponentName receiver = new ComponentName(context, DummyBroadcastReceiver.class);
        // State 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP, so the change
        // does not kill the app process.
        context.getPackageManager().setComponentEnabledSetting(receiver, 2, 1);
    }

    public static void enableComponent() {
        Context context = AppController.getAppContext();
        ComponentName receiver = new ComponentName(context, DummyBroadcastReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver, 1, 1);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent in) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GENERAL", 1, "Dummy broadcast received");
        }
        disableComponent();
    }
}
