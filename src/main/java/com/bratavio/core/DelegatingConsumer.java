/*
 * Consumer that passes its stored request to whatever callback it receives.
 */
package com.bratavio.core;

final class DelegatingConsumer implements Consumer {

    private final AdRequest6 delegate;

    DelegatingConsumer(AdRequest6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object input) {

        AdRequest6 ad = this.delegate;

        ((CacheCallback) input).onRequest(
                ad
        );
    }
}
