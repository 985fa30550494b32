/*
 * Adapts a ValueSource to ValueSource2 by returning the result of getValue from each get call.
 */
package com.bratavio.core;

public final class SupplierAdapter3 implements ValueSource2 {
    private final ValueSource source;

    @Override
    public final Object get() {
        return source.getValue();
    }

    public SupplierAdapter3(ValueSource supplier) {
        this.source = supplier;
    }
}
