/*
 * Reacts to package-install and package-replace broadcasts for one app at a time. It takes the
 * package name from the intent's data URI and logs it when logging is on. For a fresh install it
 * queues a real-time scan, calls AppContextUtils.hasFlag when the scanner is enabled, and tells
 * CloudScanner about the app only while the network is up. For a replacement it only logs and
 * calls AppContextUtils.isKeyPresent when the scanner is enabled. All of this runs inside
 * onReceive itself, with no extra thread.
 */
package com.bratavio.sdk.antivirus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.AppContextUtils;
import com.bratavio.core.Logger2;
import com.bratavio.core.NetworkUtils;

/**
 * Antivirus receiver.
 */
public class AntivirusInstallReceiver extends BroadcastReceiver {

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        // Only the two literal action strings are handled; any other action falls through both
        // branches and the broadcast is ignored.
        if (action.equals("android.intent.action.PACKAGE_ADDED")) {
            final Uri uri = intent.getData();
            // Package broadcasts carry a URI such as package:com.example.app, so the
            // scheme-specific part yields com.example.app.
            final String packageName = uri.getEncodedSchemeSpecificPart();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, "AntivirusApplicationInstallReceiver : App installed: " + packageName);
            }
            // The real-time scan is queued for every ADDED broadcast, including ones that are part
            // of an update, before the replacing flag is checked.
            RealTimeScanner.getInstance().queueAppScan(packageName);

            // EXTRA_REPLACING is true when this ADDED broadcast belongs to an update of an
            // installed package; a missing extra counts as false, that is, a new install.
            boolean replacing = intent.getBooleanExtra(
                    Intent.EXTRA_REPLACING, false);
            if (!replacing) // if app was just installed, not replaced
            {
                AntivirusScanner as = AntivirusScanner.getInstance();
                if (as.isEnabled()) {
                    AppContextUtils.hasFlag(context, packageName);

                }

                // The value from getBuildVersion is passed to the cloud notification as its second
                // argument, even when the scanner is disabled.
                String fileName = AppInfoUtils.getBuildVersion(context, packageName);



                // With no connection the cloud notification is only logged as skipped; nothing
                // here queues it for later.
                if(NetworkUtils.isNetworkConnected(context)){
                    CloudScanner.getInstance().notifyInstalledApp(packageName, fileName, 2);
                }else{
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AntivirusSDK", 1, "AntivirusApplicationInstallReceiver : Do not scan app as internet is off for =  " + packageName);

                    }
                }
            }
        } else if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
            final Uri uri = intent.getData();
            final String packageName = uri.getEncodedSchemeSpecificPart();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AntivirusSDK", 1, "AntivirusApplicationInstallReceiver : App Replaced: " + packageName);
            }

            AntivirusScanner as = AntivirusScanner.getInstance();
            if (as.isEnabled()) {
                AppContextUtils.isKeyPresent(context, packageName);
            }
        }

    }
}
