/*
 * Adapts a ValueSource to ValueFactory: each get() returns the source's current getValue() result.
 */
package com.bratavio.core;

public final class SupplierAdapter2 implements ValueFactory {
    private final ValueSource source;

    public SupplierAdapter2(ValueSource valueSource) {
        source = valueSource;
    }

    @Override
    public final Object get() {
        return source.getValue();
    }
}
