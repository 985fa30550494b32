/*
 * Combines response transforming and suspending consumption with a predicate that tests items.
 */
package com.bratavio.core;

public interface ItemFilter<T> extends ResponseTransformer<T>, SuspendingConsumer<T> {
    boolean matches(T t);
}
