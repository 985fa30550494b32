/*
 * Value interface that also acts as a no-argument function and offers a builder.
 */
package com.bratavio.core;

public interface LazyValue<V> extends ValueHolder<V>, Function0<V> {

    public interface LazyValueBuilder<V> extends ValueAccessor, Function0<V> {
    }

    V get();

    LazyValueBuilder<V> newBuilder();
}
