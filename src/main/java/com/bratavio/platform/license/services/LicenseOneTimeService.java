/*
 * Runs LicenseManager2's registration processing on a new thread for a regType taken from the
 * start intent, then posts an app event and stops the service; a start without a regType other
 * than -1 does nothing.
 */
package com.bratavio.platform.license.services;

import android.app.Service;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.IBinder;

import com.bratavio.core.AppController;
import com.bratavio.core.LicenseManager2;

/**
 * LicenseOneTimeService: Service that runs a one-time license task for the given registration type.
 */
public class LicenseOneTimeService extends Service {

    /**
     * Written on the main thread in onStartCommand and read by OneTimeTask when it runs, so the
     * task uses whatever value is current at that time.
     */
    int regType = -1;
    boolean isFreshActivation = false;

    private class OneTimeTask implements Runnable {
        @Override
        public void run() {
            // Processing finishes before the event is posted and the service is stopped.
            LicenseManager2.getInstance().processRegistration(regType);
            AppController.getInstance().postEvent(6, null, 93);
            LicenseOneTimeService.this.stopSelf();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent arg0) {

        return null;
    }

    /* (non-Javadoc)
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            BaseBundle extras = intent.getExtras();

            if (extras != null) {
                regType = extras.getInt("regType", -1);
                isFreshActivation = extras.getBoolean("isFreshActivation", false);
                if (regType != -1) {
                    new Thread(new OneTimeTask()).start();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
