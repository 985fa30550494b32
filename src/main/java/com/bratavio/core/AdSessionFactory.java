/*
 * Builds a new zzdqf on every get() call from one value taken from each of five injected
 * providers, passed in a fixed order; nothing is cached between calls.
 */
package com.bratavio.core;

import com.bratavio.mdrs.AdConfig;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdqf;

public final class AdSessionFactory implements Factory {
    private final Provider3<String> appIdProvider;
    private final Provider3<com.google.android.gms.internal.ads.s4> requestProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<AdConfig> settingsProvider;
    private final Provider3<AdToken> clockProvider;

    @Override
    public final Object get() {
        String str = this.appIdProvider.get();
        com.google.android.gms.internal.ads.s4 request = this.requestProvider.get();
        Context context = this.contextProvider.get();
        AdConfig adConfig = this.settingsProvider.get();
        AdToken renderPromiseClock = this.clockProvider.get();
        return new zzdqf(str, request, context, adConfig, renderPromiseClock);
    }

    /**
     * Stores the providers without checking them; a null provider only fails later, when get()
     * dereferences it.
     */
    public AdSessionFactory(Provider3<String> appIdProvider,
                            Provider3<com.google.android.gms.internal.ads.s4> requestProvider,
                            Provider3<Context> contextProvider,
                            Provider3<AdConfig> settingsProvider,
                            Provider3<AdToken> clockProvider) {
        this.appIdProvider = appIdProvider;
        this.requestProvider = requestProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }
}
