/*
 * Holds one shared zero-length Continuation array constant.
 */
package com.bratavio.core;
import kotlin.Unit;

public final class EmptyArrayHolder {
    public static final kotlin.coroutines.Continuation<Unit>[] EMPTY_ARRAY = new kotlin.coroutines.Continuation[0];
}
