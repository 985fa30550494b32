package com.bratavio.core;

/**
 * Three-argument function that is also a kotlin.Function of the same result type.
 */
public interface TriFunction<P1, P2, P3, R> extends kotlin.Function<R> {
  R invoke(P1 obj, P2 obj2, P3 obj3);
}
