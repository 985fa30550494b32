/*
 * Wraps one value, which may be null, behind ValueHolder; of() is the public factory and get()
 * returns the value as given.
 */
package com.bratavio.core;

/**
 * Container that holds a single, possibly null, value.
 */
public final class OptionalValue implements ValueHolder {

    @Override
    public final Object get() {
        return value;
    }

    public static ValueHolder of(Object value) {
        return new OptionalValue(value);
    }

    private final Object value;

    private OptionalValue(Object value) {
        this.value = value;
    }

    private static final OptionalValue EMPTY = new OptionalValue(null);
}
