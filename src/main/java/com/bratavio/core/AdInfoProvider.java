/*
 * Dependency factory that assembles a zzciz from a string, an AdConfig2 and a NativeAdData2,
 * reading each from its injected provider on every get call, so each call yields a new object.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzciz;

public final  class AdInfoProvider implements Factory<zzciz> {
    private final Provider3<String> stringProvider;
    private final Provider3<AdConfig2> adConfigProvider;
    private final Provider3<NativeAdData2> nativeAdDataProvider;

    @Override
    public final zzciz get() {
        // The first and third providers are cast to their concrete classes and read through
        // provide(), so any other provider implementation fails here with a ClassCastException.
        return new zzciz(((StringValueProvider)this.stringProvider).provide(), this.adConfigProvider.get(), ((NativeAdDataProvider)this.nativeAdDataProvider).provide());
    }

    public AdInfoProvider(final Provider3<String> stringProvider, final Provider3<AdConfig2> adConfigProvider, final Provider3<NativeAdData2> nativeAdDataProvider) {
        this.stringProvider = stringProvider;
        this.adConfigProvider = adConfigProvider;
        this.nativeAdDataProvider = nativeAdDataProvider;
    }
}
