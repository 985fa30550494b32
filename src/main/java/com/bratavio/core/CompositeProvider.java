/*
 * Builds a new AdRequestHandler on every get() call, pulling a reporter and prefetch parameters
 * from its two providers at that moment rather than caching them.
 */
package com.bratavio.core;

public final class CompositeProvider implements ValueSource2 {
    private final Provider4<AdEventReporter2> primaryProvider;

    private final Provider4<PrefetchParams> secondaryProvider;

    @Override
    public final Object get() {
        // The primary provider is always queried before the secondary one.
        AdEventReporter2 reporter = this.primaryProvider.get();
        PrefetchParams params = this.secondaryProvider.get();
        return new AdRequestHandler(reporter, params);
    }

    public CompositeProvider(Provider4<AdEventReporter2> primary,
                             Provider4<PrefetchParams> secondary) {
        super();
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
    }
}
