/*
 * Each get call builds a new ModuleLoader from four providers. The first provider is read through
 * Provider4.get. Each of the other three is cast to a concrete class and read through that class's
 * getter.
 */
package com.bratavio.core;

public final class ProviderFactory9 implements ValueSource2 {

    private final Provider4<MobileAdsCore> configProvider;
    private final Provider4<SessionStore> adProvider;
    private final Provider4<FragmentHelper> locationProvider;
    private final Provider4<ValueSource> settingsProvider;

    @Override
    public final Object get() {
        MobileAdsCore core = this.configProvider.get();
        // adProvider must be a SessionProviderImpl. Any other Provider4 throws ClassCastException
        // here, on get, not when the factory is constructed.
        SessionStore sessionStore = ((SessionProviderImpl) this.adProvider).getSessionStore();
        // locationProvider and settingsProvider must likewise be a ViewStateFactory and a
        // ValueHolder3.
        FragmentHelper fragmentHelper = ((ViewStateFactory) this.locationProvider).getFragmentHelper();
        ValueSource source = ((ValueHolder3) this.settingsProvider).getSource();
        return new ModuleLoader(core, sessionStore, fragmentHelper, source);
    }

    public ProviderFactory9(Provider4<MobileAdsCore> configProvider,
                            Provider4<SessionStore> adProvider,
                            Provider4<FragmentHelper> locationProvider,
                            Provider4<ValueSource> settingsProvider) {
        super();
        this.configProvider = configProvider;
        this.adProvider = adProvider;
        this.locationProvider = locationProvider;
        this.settingsProvider = settingsProvider;
    }
}
