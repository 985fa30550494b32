/*
 * Sends elements immediately or by suspending, and closes with a cause.
 */
package com.bratavio.core;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SendChannel<E> {
    Object trySend(E e);

    Object send(E e, Continuation<? super Unit> continuation);

    boolean close(Throwable cause);
}
