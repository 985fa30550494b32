/*
 * Handles an uninstall broadcast by moving all of its work onto a new background-priority thread,
 * so onReceive returns as soon as that thread starts. The thread reads the package name from the
 * data URI and marks that package's threats as resolved. It then removes its exclusion entry under
 * the 0 argument, notifies CloudScanner, and finally calls AppContextUtils.hasPermission if the
 * scanner is enabled. Each broadcast gets its own thread, and nothing waits for it to finish.
 */
package com.bratavio.sdk.antivirus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratavio.core.AppContextUtils;
import com.bratavio.core.Logger2;

public class AntivirusUninstallReceiver extends BroadcastReceiver {

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Thread newThread = new Thread(new Runnable() {
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                Uri uri = intent.getData();
                String packageName = uri.getEncodedSchemeSpecificPart();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AntivirusSDK", 1, "AntivirusReceiver:App uninstalled: " + packageName);
                }

                // The database cleanup runs before the cloud notification, in this fixed order on
                // the worker thread.
                ThreatsDb.getInstance().updateResolutionAsResolved(packageName);
                ExclusionListDb.removeExcludedEntry(0, packageName);
                CloudScanner.getInstance().notifyUninstalledApp(packageName);

                AntivirusScanner as = AntivirusScanner.getInstance();
                if (as.isEnabled()) {
                    AppContextUtils.hasPermission(context, packageName);

                }


            }
        }, "AntivirusReceiverThread");
        newThread.start();


    }

}
