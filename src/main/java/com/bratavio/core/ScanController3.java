/*
 * Keeps the application context and the permission database open between init and release, and
 * runs a background scan of installed apps while listening for package changes. startScan does
 * nothing while the stored context is null, so init must run first. Only one scan runs at a time,
 * because startScan checks and sets isScanning under the class lock and the worker thread clears
 * it when done. release closes the database, unregisters the receiver, clears the listener and
 * then drops the context, while getResults reads stored results page by page.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

class ScanController3 {

    private static Context appContext;
    /**
     * Volatile because the scan thread clears it without holding the lock that startScan takes.
     */
    private static volatile boolean isScanning = false;
    private static PackageReceiver packageReceiver;


    private static void unregisterPackageReceiver(Context context) {
        if (packageReceiver != null) {
            try {
                // Uses the application context so it matches the context used for registering;
                // failures, such as a receiver that is not registered, are swallowed.
                context.getApplicationContext().unregisterReceiver(packageReceiver);
            } catch (Exception e) {

            }
        }
    }

    static void release() {
        AppPermissionDb.closeDatabase(appContext);
        // stopMonitoring reads appContext, so the context is cleared only after this call.
        ScanController3.stopMonitoring();
        appContext = null;
    }


    /**
     * Stores the context and opens the database.
     *
     * @param context - Current Activity Context/Application Context
     */
    static boolean init(Context context) {
        appContext = context;
        // Returns whatever AppPermissionDb reports. The context is kept even when opening fails.
        boolean result = AppPermissionDb.openDatabase(context);

        return result;
    }


    /**
     * Register broadcast receiver to listen package changes
     *
     * @param context
     */
    private static void registerPackageReceiver(Context context) {
        // Unregistering first keeps a single receiver instance registered when startScan runs
        // again.
        ScanController3.unregisterPackageReceiver(context);
        packageReceiver = new PackageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // This line is required to listen package install and uninstall
        intentFilter.addDataScheme("package");
        try {
            context.getApplicationContext().registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {

        }

    }


    static synchronized void startScan(final ChangeListener2 listener) {
        // A call made while a scan is running, or before init, is ignored, and so is its listener.
        if (!isScanning && appContext != null) {
            isScanning = true;
            ScanController3.registerPackageReceiver(appContext);
            if (listener != null) {
                AppPrivacyScanner.getInstance().setListener(listener);
            }

            // The worker uses this captured context, so a later release that clears appContext
            // does not affect a scan already running.
            final Context scanContext = appContext;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PRIVACY_ADVISOR_SDK", 3,
                                "Controller: in Run() start isScanning=true");
                    }

                    AppPrivacyScanner.getInstance().updateAllInstalledApps(scanContext);
                    isScanning = false;
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PRIVACY_ADVISOR_SDK", 3,
                                "Controller: in Run() end isScanning=false");
                    }

                }
            });
            thread.start();
        }
    }

    static void stopMonitoring() {
        ScanController3.unregisterPackageReceiver(appContext);
        AppPrivacyScanner.getInstance().clearListener();

    }


    static List<AppPermissionInfo> getResults(int pageIndex, int pageSize) {
        return AppPermissionDb.getAppsByFilter(pageIndex, pageSize);
    }

}
