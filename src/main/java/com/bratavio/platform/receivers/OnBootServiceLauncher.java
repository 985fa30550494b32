/*
 * Logs each broadcast it receives through AppController. Only when the PREF_LICENSE_AGREED flag in
 * the "Mobsec" preferences reads true does it attach the anti-theft call listener and post an
 * UpgradeHelper task to BackgroundHandler. startCallListener is public and static, so other code
 * can attach the listener the same way.
 */
package com.bratavio.platform.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.Logger2;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.UpgradeHelper;
import com.bratavio.core.AntitheftService;

public class OnBootServiceLauncher extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        AppController.getInstance().logBroadcast(3, intent, 39);
        String licenseAgreed = "PREF_LICENSE_AGREED";
        if (PreferenceStore.getBooleanDefault(context, "Mobsec", licenseAgreed)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 3, "on boot called starting service: " + isOrderedBroadcast());
            }
            startCallListener();
            BackgroundHandler.getInstance().post(UpgradeHelper.createUpgradeTask());
        }
    }

    public static void startCallListener() {
        // The anti-theft module exists only once SubscriptionStateProvider has created it.
        AntitheftService service = AntitheftService.getInstance();
        // A null instance is skipped, so calling this before the module exists does nothing
        // instead of failing.
        if (service != null) {
            service.addCallListener();
        }
    }
}
