/*
 * Builds a new FeatureController on each get() call from seven injected providers. Only the first
 * provider is read through its own get(). The other six are cast to their concrete factory classes
 * and asked to provide(), so passing any other Provider3 implementation for them fails with
 * ClassCastException when get() runs.
 */
package com.bratavio.core;

import android.view.ViewGroup;

public final class FeatureProvider implements Factory<FeatureController> {
    private final Provider3<MobileAdsCore> settingsProvider;
    private final Provider3<FragmentHelper> licenseProvider;
    private final Provider3<ContainerHolder> browserProvider;
    private final Provider3<ValueSource> statusProvider;
    private final Provider3<SessionStore> scanProvider;
    private final Provider3<SchedulerService> dialogProvider;
    private final Provider3<ViewGroup> containerProvider;

    public FeatureProvider(Provider3<MobileAdsCore> settingsProvider, Provider3<FragmentHelper> licenseProvider, Provider3<ContainerHolder> browserProvider, Provider3<ValueSource> statusProvider, Provider3<SessionStore> scanProvider, Provider3<SchedulerService> dialogProvider, Provider3<ViewGroup> containerProvider) {
        this.settingsProvider = settingsProvider;
        this.licenseProvider = licenseProvider;
        this.browserProvider = browserProvider;
        this.statusProvider = statusProvider;
        this.scanProvider = scanProvider;
        this.dialogProvider = dialogProvider;
        this.containerProvider = containerProvider;
    }

    @Override
    public final FeatureController get() {
        // The argument order must match FeatureController's constructor: settings, license,
        // browser, status, scan, dialog, then container.
        return new FeatureController(this.settingsProvider.get(), ((FragmentHelperFactory) this.licenseProvider).provide(), ((ContainerHolderFactory) this.browserProvider).provide(), ((ValueSourceFactory) this.statusProvider).provide(), ((SessionStoreFactory) this.scanProvider).provide(), ((SchedulerServiceFactory) this.dialogProvider).provide(), ((ViewGroupFactory) this.containerProvider).provide());
    }
}
