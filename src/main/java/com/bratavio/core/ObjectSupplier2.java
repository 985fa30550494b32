/*
 * Value source whose get builds a new SuppliedObject on every call, so no two calls return the
 * same instance.
 */
package com.bratavio.core;

public final class ObjectSupplier2 implements ValueSource2 {

    private final AppComponents components;

    public ObjectSupplier2(AppComponents bc) {
        this.components = bc;
    }


    @Override
    public final Object get() {
        return new SuppliedObject();
    }
}
