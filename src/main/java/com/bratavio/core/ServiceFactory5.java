/*
 * Builds a new AdServiceComponent each time get is called, pulling its six dependencies from
 * injected providers in the order context, config, storage, clock, prefs and ads. Three providers
 * are read through concrete types, not Provider4.get. The context, clock and prefs providers must
 * therefore be ContextFactory, ResultProvider3 and NonNullSupplier instances, or get throws
 * ClassCastException.
 */
package com.bratavio.core;

import android.content.Context;

public final class ServiceFactory5 implements ValueSource2 {
    private final Provider4<Context> contextProvider;
    private final Provider4<PatternMatcher> configProvider;
    private final Provider4<JsErrorHandler> storageProvider;
    private final Provider4<AdRequest6> clockProvider;
    private final Provider4<AdConfig3> prefsProvider;
    private final Provider4<com.google.android.gms.internal.ads.o2> adsProvider;

    @Override
    public final Object get() {
        // The cast reaches getContext on ContextFactory. Passing any other Provider4 here fails at
        // this line.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        PatternMatcher config = this.configProvider.get();
        JsErrorHandler storage = this.storageProvider.get();
        AdRequest6 clock = ((ResultProvider3) this.clockProvider).getResult();
        AdConfig3 prefs = ((NonNullSupplier) this.prefsProvider).getNonNull();
        com.google.android.gms.internal.ads.o2 ads = this.adsProvider.get();
        // No caching: every call resolves all providers again and returns a fresh component.
        return new AdServiceComponent(context, config, storage, clock, prefs, ads);
    }

    public ServiceFactory5(Provider4<Context> contextProvider, Provider4<PatternMatcher> configProvider,
            Provider4<JsErrorHandler> storageProvider, Provider4<AdRequest6> clockProvider,
            Provider4<AdConfig3> prefsProvider,
            Provider4<com.google.android.gms.internal.ads.o2> adsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.prefsProvider = prefsProvider;
        this.adsProvider = adsProvider;
    }
}
