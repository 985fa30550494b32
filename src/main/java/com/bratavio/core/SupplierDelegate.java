/*
 * Implements ValueSource2 by returning the result of the static AppComponents.create() on every
 * get call.
 */
package com.bratavio.core;

public final class SupplierDelegate implements ValueSource2 {

    private final AppComponents supplier;

    public SupplierDelegate(AppComponents supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        return AppComponents.create();
    }
}
