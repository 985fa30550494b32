/*
 * Declares a value sink with a plain accept and a suspending emit.
 */
package com.bratavio.core;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector {

    void accept(Object object);

    Object emit(Object object, Continuation<? super Unit> continuation);
}
