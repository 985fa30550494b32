/*
 * Bundles the ad-related collaborators into one holder whose fields are final and package-private,
 * so only code in this package reads them and none can be replaced after construction.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzbty;

public final class ServiceDependencies {
    final SessionStore sessionStore;
    final AdRequestStore adRequestStore;
    final ConfigProvider configProvider;
    final ClockSource clockSource;
    final AdLogger logger;
    final zzbty adLoader;
    final AdEventBus eventBus;
    final AdTimer timer;

    /**
     * Stores each argument as given, with no null checks, so a null dependency surfaces only when
     * a caller uses it.
     */
    public ServiceDependencies(SessionStore sessionStore, AdRequestStore adRequestStore, ConfigProvider configProvider,
                               ClockSource clockSource, AdLogger logger, zzbty adLoader,
                               AdEventBus eventBus, AdTimer timer) {
        this.sessionStore = sessionStore;
        this.adRequestStore = adRequestStore;
        this.configProvider = configProvider;
        this.clockSource = clockSource;
        this.logger = logger;
        this.adLoader = adLoader;
        this.eventBus = eventBus;
        this.timer = timer;
    }
}
