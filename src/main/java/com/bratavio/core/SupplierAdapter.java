/*
 * Adapts ValueSource2 to AppContext's factory and keeps the given AppEnvironment in a field.
 */
package com.bratavio.core;

/**
 * Each get call returns AppContext.create.
 */
public final class SupplierAdapter implements ValueSource2 {
    private final AppEnvironment delegate;

    public SupplierAdapter(AppEnvironment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return AppContext.create();
    }
}
