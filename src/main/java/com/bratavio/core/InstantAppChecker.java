/*
 * Reports whether the app runs as an instant app, caching the answer per application context under
 * a class-wide lock. On Android O and later it asks the package manager. Otherwise it treats a
 * loadable runtime class as the sign of an instant app.
 */
package com.bratavio.core;

import android.content.Context;

public class InstantAppChecker {

    private static Boolean cachedIsInstantApp;
    private static Context cachedAppContext;

    public static synchronized boolean isInstantApp(Context context) {
        Context currentAppContext = context.getApplicationContext();
        // The cached value is reused only for the same application context object; any other
        // context forces a fresh check.
        if ((cachedAppContext != null) && (cachedIsInstantApp != null) && (cachedAppContext == currentAppContext)) {
            return cachedIsInstantApp;
        }
        cachedIsInstantApp = null;
        if (DeviceFeatures.isAndroidOOrLater()) {
            cachedIsInstantApp = currentAppContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedIsInstantApp = true;
            } catch (ClassNotFoundException expected) {
                cachedIsInstantApp = false;
            }
        }
        cachedAppContext = currentAppContext;
        return cachedIsInstantApp;
    }
}
