/*
 * Adapts a Module to ValueSource2; each get calls provide again and caches nothing.
 */
package com.bratavio.core;

public final class ValueSupplierAdapter2 implements ValueSource2 {
    private final Module source;

    public ValueSupplierAdapter2(Module module) {
        this.source = module;
    }

    public final Object get() {
        return source.provide();
    }
}
