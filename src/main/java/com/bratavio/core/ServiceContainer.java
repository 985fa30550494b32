/*
 * Lazily creates a single instance that builds four stores, each given the application context and
 * the same executor provider. Callers get the stores through getters.
 */
package com.bratavio.core;

import android.content.Context;

// Process-wide holder of the stores, created once on first request
public class ServiceContainer {
    /**
     * Set once by getInstance and never cleared.
     */
    private static ServiceContainer instance;

    // Store instances
    private ContactStore contactStore;
    private CacheStore cacheStore;
    private NetworkStore networkStore;
    private AnalyticsStore analyticsStore;

    /**
     * Taking the application context keeps the stores from holding a reference to the caller's
     * shorter-lived context.
     */
    private ServiceContainer(Context context, ExecutorProvider4 executorProvider) {
        Context appContext = context.getApplicationContext();

        // Initialize stores with shared dependencies
        contactStore = new ContactStore(appContext, executorProvider);
        cacheStore = new CacheStore(appContext, executorProvider);
        networkStore = new NetworkStore(appContext, executorProvider);
        analyticsStore = new AnalyticsStore(appContext, executorProvider);
    }

    /**
     * Synchronized so concurrent first calls build only one container; after that, the arguments
     * are ignored and the existing instance is returned.
     */
    public static synchronized ServiceContainer getInstance(Context context, ExecutorProvider4 executorProvider) {
        if (instance == null) {
            instance = new ServiceContainer(context, executorProvider);
        }
        return instance;
    }

    // Getters for each store
    public ContactStore getContactStore() {
        return contactStore;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    public NetworkStore getNetworkStore() {
        return networkStore;
    }

    public AnalyticsStore getAnalyticsStore() {
        return analyticsStore;
    }
}
