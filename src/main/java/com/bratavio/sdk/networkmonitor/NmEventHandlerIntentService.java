/*
 * Moves broadcast handling off the receiver. dispatch wraps the original intent as an extra; the
 * worker thread unwraps it and routes it by action to the network monitor or the package-event
 * manager. Nothing happens while the monitor is disabled, and unmatched actions are ignored.
 */
package com.bratavio.sdk.networkmonitor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NmEventHandlerIntentService extends IntentService {

    public NmEventHandlerIntentService() {
        super("NmEventHandlerIntentService");
    }

    /**
     * The whole original intent travels as a Parcelable extra, so its action, data and extras
     * reach the service unchanged.
     */
    public static void dispatch(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, NmEventHandlerIntentService.class);
        serviceIntent.putExtra("EXTRA_DATA", intent);
        context.startService(serviceIntent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleEvent((Intent)intent.getParcelableExtra("EXTRA_DATA"));
    }

    private static void handleEvent(Intent intent) {
        String action = intent.getAction();

        if(!NetworkMonitorManager.getInstance().isEnabled()) {
            return;
        }

        if("com.bratavio.sdk.networkmonitor.ACTION_NM_TRACKER_EVENT".equals(action)) {
            NetworkMonitorManager.getInstance().onTrackerEvent();
        } else if(Intent.ACTION_SCREEN_OFF.equals(action)) {
            NetworkMonitorManager.getInstance().setScreenOn(false);
        } else if(Intent.ACTION_SCREEN_ON.equals(action)) {
            NetworkMonitorManager.getInstance().setScreenOn(true);
        } else if(Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // For package broadcasts the data URI has the form package:<name>, so the
            // scheme-specific part is the package name.
            String packageName = intent.getData().getEncodedSchemeSpecificPart();

            Bundle extras = intent.getExtras();
            // An update or reinstall sets EXTRA_REPLACING to true, so only fresh installs are
            // reported.
            if(extras != null && extras.getBoolean(Intent.EXTRA_REPLACING, false)) {
                return;
            }

            PackageEventManager.getInstance().onPackageAdded(packageName);
        } else if(Intent.ACTION_TIME_CHANGED.equals(action) ||
                Intent.ACTION_DATE_CHANGED.equals(action)) {
            // A clock or date change triggers an immediate tick, the same call the timer alarm
            // makes.
            NetworkMonitorManager.getInstance().onTimerTick();
        } else if("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(action)) {
            PackageEventManager.getInstance().onWifiApStateChanged();
        } else if("android.intent.action.ACTION_SHUTDOWN".equals(action) ||
                "android.intent.action.QUICKBOOT_POWEROFF".equals(action)) {
            NetworkMonitorManager.getInstance().onShutdown();
        }
    }
}
