/*
 * On every ijijijljiijijliil call it asks the injected provider for a t06 and wraps that value in
 * a new Message2.
 */
package com.bratavio.core;

public final class PrimaryProvider implements mu7 {
    private final Provider3<t06> provider;

    public PrimaryProvider(Provider3<t06> provider) {
        this.provider = provider;
    }

    @Override
    public final Object ijijijljiijijliil() {
        t06 source = this.provider.get();
        return new Message2(source);
    }
}
