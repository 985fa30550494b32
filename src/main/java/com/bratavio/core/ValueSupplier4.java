/*
 * Adapts a ValueSource to ValueSource2; get calls getValue on every call without caching the
 * result.
 */
package com.bratavio.core;

public final class ValueSupplier4 implements ValueSource2 {

    private final ValueSource source;

    @Override
    public final Object get() {
        return this.source.getValue();
    }

    public ValueSupplier4(final ValueSource pVendor) {
        this.source = pVendor;
    }

}
