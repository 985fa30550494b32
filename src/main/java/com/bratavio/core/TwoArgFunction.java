/*
 * Kotlin Function type whose invoke takes two arguments, of types P1 and P2, and returns an R.
 */
package com.bratavio.core;

public interface TwoArgFunction<P1, P2, R> extends kotlin.Function<R> {
     R invoke(P1 data1, P2 data2);
 }
