/*
 * Builds a new AdListenerRelay on each call, wrapping an AnalyticsClient fetched from the injected
 * provider at that moment rather than cached here.
 */
package com.bratavio.core;

public final class ResultProvider6 implements mu7 {
    private final Provider3<AnalyticsClient> provider;

    @Override
    public final Object ijijijljiijijliil() {
        AnalyticsClient analyticsClient;
        analyticsClient = this.provider.get();
        return new AdListenerRelay(analyticsClient);
    }

    public ResultProvider6(Provider3<AnalyticsClient> provider) {
        this.provider = provider;
    }
}
