/*
 * Collects module objects through chained setters and then assembles a SubcomponentImpl from them
 * in build(). The app and data modules are the required ones. The session, network and storage
 * modules stay null if they are never set. Several other modules are created fresh inside build
 * rather than supplied.
 */
package com.bratavio.core;

final class ComponentBuilder3 implements RemoteConfigTask {
    private ValueSource appModule;
    private AdRequestParams dataModule;
    final AdsComponent moduleProvider;
    private PrefetchParams networkModule;
    private TextHolder storageModule;
    private AdRequest6 sessionModule;

    @Override
    public final Object build() {
        // Only these two modules go through Preconditions5.checkSet; the other three stored
        // modules reach the constructor unchecked.
        Preconditions5.checkSet(appModule, ValueSource.class);
        Preconditions5.checkSet(dataModule, AdRequestParams.class);
        // Each call creates new default module instances, so two builds from one builder share
        // only the set modules and moduleProvider.
        return new SubcomponentImpl(moduleProvider, new ModuleProvider(), new CoreModule(), new ServiceModule(), new UtilityModule(), appModule, dataModule, new ContextModule(), sessionModule, networkModule, storageModule, null);

    }

    ComponentBuilder3(AdsComponent moduleProvider, ModuleSource sdkModule) {
        this.moduleProvider = moduleProvider;
    }

    /**
     * Setters return this for chaining, and calling one twice keeps the last value.
     */
    @Override
    public final RemoteConfigTask setDataModule(AdRequestParams dataModule) {
        this.dataModule = dataModule;
        return this;
    }

    @Override
    public final ComponentBuilder setSessionModule(AdRequest6 sessionModule) {
        this.sessionModule = sessionModule;
        return this;
    }

    @Override
    public final ComponentBuilder setStorageModule(TextHolder storageModule) {
        this.storageModule = storageModule;
        return this;
    }

    @Override
    public final ComponentBuilder setNetworkModule(PrefetchParams networkModule) {
        this.networkModule = networkModule;
        return this;
    }

    @Override
    public final RemoteConfigTask setAppModule(ValueSource appModule) {
        this.appModule = appModule;
        return this;
    }
}
