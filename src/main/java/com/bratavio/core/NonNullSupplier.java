/*
 * Adapts an AdLoadRequest into a ValueSource2: get fetches its AdConfig3 anew on each call and
 * passes it through Preconditions5.checkNotNullProvides before returning it.
 */
package com.bratavio.core;

public final class NonNullSupplier implements ValueSource2 {
    private final AdLoadRequest provider;

    public NonNullSupplier(AdLoadRequest provider) {
        this.provider = provider;
    }

    public final AdConfig3 getNonNull() {
        AdConfig3 result = provider.getAdConfig();
        Preconditions5.checkNotNullProvides(result);
        return result;
    }

    @Override
    public final Object get() {
        return getNonNull();
    }
}
