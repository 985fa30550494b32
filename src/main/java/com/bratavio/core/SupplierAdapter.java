package com.bratavio.core;

/**
 * Each create call returns AppContext.create.
 */
public final class SupplierAdapter implements ValueSource2 {
    private final AppEnvironment delegate;

    public SupplierAdapter(AppEnvironment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object create() {
        return AppContext.create();
    }
}
