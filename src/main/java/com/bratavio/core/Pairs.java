/*
 * Wraps two values in a Kotlin Pair.
 */
package com.bratavio.core;

import kotlin.Pair;

public final class Pairs {
    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
