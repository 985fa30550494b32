/*
 * Wraps one fixed value as a Factory whose get always returns it. ofNullable shares the single
 * EMPTY instance for null, while of rejects null through Preconditions5 and makes a new wrapper
 * each call.
 */
package com.bratavio.core;

public final class InstanceProvider<T> implements Factory, ValueSupplier {
    private static final InstanceProvider<Object> EMPTY = new InstanceProvider<Object>(null);

    private final T value;

    public static <T> Factory<T> ofNullable(T instance) {
        return instance == null ? EMPTY : new InstanceProvider<>(instance);
    }

    public static <T> Factory<T> of(T instance) {
        Preconditions5.checkNotNull(instance, "instance cannot be null");
        return new InstanceProvider<>(instance);
    }

    private InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }
}
