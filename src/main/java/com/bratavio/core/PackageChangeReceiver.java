/*
 * Reacts to package add, remove, replace and change broadcasts by passing the affected package
 * name to AppPrivacyScanner.getInstance().updateApp on a newly started thread, so the update does
 * not run inside onReceive.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        final String action = intent.getAction();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY_ADVISOR_SDK",
                    Log.DEBUG,
                    "PrivacyAdvisorReceiver: onReceive()" + " Action:" + action);
        }
        // Other actions are ignored; for these four the intent data is a package URI whose
        // scheme-specific part is the package name, for example package:com.example.app gives
        // com.example.app.
        if (action.equals(Intent.ACTION_PACKAGE_REMOVED)
                || action.equals(Intent.ACTION_PACKAGE_ADDED)
                || action.equals(Intent.ACTION_PACKAGE_REPLACED)
                || action.equals(Intent.ACTION_PACKAGE_CHANGED)) {
            final String packageName = intent.getData().getEncodedSchemeSpecificPart();
            if (packageName == null) {
                return;
            }
            // The application context is handed to the thread rather than the receiver's context,
            // which is only meant for the duration of onReceive.
            final Context appContext= context.getApplicationContext();

            Thread task=new Thread(new Runnable() {
                @Override
                public void run() {

                    AppPrivacyScanner.getInstance().updateApp(packageName, appContext);
                }
            });
            task.start();
        }
    }
}
