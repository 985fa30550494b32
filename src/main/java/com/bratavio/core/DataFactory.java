/*
 * Builds a new SessionData from five providers on every get() call, with nothing cached between
 * calls. The package-name and repository providers are cast to TokenFactory and ComponentFactory2,
 * so any other Provider4 in those slots throws ClassCastException.
 */
package com.bratavio.core;

public final class DataFactory implements ValueSource2 {
    private final Provider4<String> packageNameProvider;
    private final Provider4<String> deviceIdProvider;
    private final Provider4<AdEventReporter> configProvider;
    private final Provider4<BundleCallback> userProvider;
    private final Provider4<ConfigStore> repositoryProvider;

    @Override
    public final Object get() {
        String packageName = ((TokenFactory) this.packageNameProvider).get();
        String deviceId = this.deviceIdProvider.get();
        AdEventReporter config = this.configProvider.get();
        BundleCallback user = this.userProvider.get();
        // The config store comes from getConfigStore rather than get, so this provider's own get
        // is not used here.
        ConfigStore repository = ((ComponentFactory2) this.repositoryProvider).getConfigStore();
        return new SessionData(packageName, deviceId, config, user, repository);
    }

    public DataFactory(Provider4<String> packageNameProvider, Provider4<String> deviceIdProvider,
                       Provider4<AdEventReporter> configProvider, Provider4<BundleCallback> userProvider,
                       Provider4<ConfigStore> repositoryProvider) {
        this.packageNameProvider = packageNameProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
