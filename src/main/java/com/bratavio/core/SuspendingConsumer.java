/*
 * A one-value callback in Kotlin continuation-passing form: accept takes the value and a
 * Continuation that is resumed with Unit.
 */
package com.bratavio.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingConsumer<T> {

    Object accept(T t, Continuation<? super Unit> continuation);
}
