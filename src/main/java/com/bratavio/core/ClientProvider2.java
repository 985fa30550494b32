/*
 * Keeps two independently built RequestFactory4 instances. One is made with ClientDefaults'
 * default key, the other with the value read for ConfigKeys.configKey from AdsComponents. Each
 * getter checks and assigns its field inside its own lock, so concurrent first calls build at most
 * one client per field. Later calls return the cached client and do not use the context or
 * sdkVersion passed in.
 */
package com.bratavio.core;

import android.content.Context;

/**
 * Lazily creates and caches {@link RequestFactory4} instances, each under its own lock.
 *
 * <p>Clients are built with the application context derived from the given
 * {@link android.content.Context}, falling back to that context when it has none.</p>
 */
public final class ClientProvider2 {
    /**
     * Separate locks let the two clients be created at the same time without waiting on each
     * other.
     */
    private final Object defaultLock = new Object();
    private RequestFactory4 defaultClient;
    private final Object configLock = new Object();
    private RequestFactory4 configuredClient;


    public final RequestFactory4 getDefaultClient(Context context, SdkVersionParcel sdkVersion) {
        synchronized (defaultLock) {
            RequestFactory4 client;
            if (defaultClient == null) {
                Context appContext = resolveAppContext(context);
                client = new RequestFactory4(
                        appContext, sdkVersion, ClientDefaults.instance.getDefaultKey());
                defaultClient = client;
            }
            return defaultClient;
        }
    }

    public final RequestFactory4 getConfiguredClient(Context context, SdkVersionParcel sdkVersion) {
        synchronized (configLock) {
            RequestFactory4 client;
            if (configuredClient == null) {
                Context appContext = resolveAppContext(context);
                Flag2<String> key = ConfigKeys.configKey;
                // The config value is read only when this client is first created; later changes
                // to it do not reach the cached client.
                String flag = AdsComponents.getInstance().getValue(key);
                client = new RequestFactory4(
                        appContext, sdkVersion, flag);
                configuredClient = client;
            }
            return configuredClient;
        }
    }

    private static final Context resolveAppContext(Context context) {
        // The application context lives as long as the process, so the cached client does not hold
        // on to a shorter-lived context such as an activity.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return appContext;
    }
}
