/*
 * Each get() call builds an AdEventReporter2 around the current Context and registers one
 * AdEventTask on it. The task carries the response, the ad unit string, a config object built from
 * the SDK version, and the request id. Three providers are cast to ContextFactory, AdUnitIdFactory
 * and SdkVersionFactory, so any other provider type makes get() throw ClassCastException.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzuq;

public final class AdRequestFactory2 implements InstanceFactory {
    private final Provider3<String> requestIdProvider;
    private final Provider3<SdkVersionParcel> configProvider;
    private final Provider3<String> adUnitIdProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<zzuq> responseProvider;

    @Override
    public final Object get() {
        final Context context = ((ContextFactory) contextProvider).getContext();
        String str = ((AdUnitIdFactory) this.adUnitIdProvider).get();
        SdkVersionParcel sdkVersion = ((SdkVersionFactory) this.configProvider).getSdkVersion();
        zzuq response = this.responseProvider.get();
        String requestId = this.requestIdProvider.get();

        AdEventReporter2 overlayProvider = new AdEventReporter2(
            new ReporterContext(context)
        );
        // The builder gets the major version, then the minor version, then 0 when testMode is set
        // and 2 otherwise. The built result is cast back to zl before the task uses it.
        com.google.android.gms.internal.ads.yl secBuilder = com.google.android.gms.internal.ads.zl.iljilijlililijlij();
        secBuilder.llijlijlli1iljjij(sdkVersion.majorVersion);
        secBuilder.jijii1lllijlijl11(sdkVersion.minorVersion);
        secBuilder.l11jliijijii1ljij(sdkVersion.testMode ? 0 : 2);
        com.google.android.gms.internal.ads.zl config =
            (com.google.android.gms.internal.ads.zl) secBuilder.l1ji1lilijlij1jji();
        // The task is registered before the reporter is returned, so callers always receive a
        // reporter that already holds it.
        overlayProvider.register(new AdEventTask(response, str, config, requestId));

        return overlayProvider;
    }

    /**
     * Parameters arrive in a different order from the field declarations, so each assignment pairs
     * them by meaning, not by position.
     */
    public AdRequestFactory2(Provider3<Context> contextProvider, Provider3<String> str, Provider3<SdkVersionParcel> sdkVersionProvider, Provider3<zzuq> responseProvider, Provider3<String> requestId) {
        this.contextProvider = contextProvider;
        this.adUnitIdProvider = str;
        this.configProvider = sdkVersionProvider;
        this.responseProvider = responseProvider;
        this.requestIdProvider = requestId;
    }
}
