package com.bratavio.core;
import kotlin.Unit;

public final class EmptyArrayHolder {
    /**
     * Zero-length array with no elements to change, so one instance can be shared.
     */
    public static final Continuation2<Unit>[] EMPTY_ARRAY = new Continuation2[0];
}
