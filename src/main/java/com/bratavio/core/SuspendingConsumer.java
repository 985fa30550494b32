package com.bratavio.core;

/**
 * Callback that takes a value and a continuation and returns an Object.
 */
public interface SuspendingConsumer<T> {

    Object accept(T t, Continuation2<? super UnitValue> continuation);
}
