package com.bratavio.core;

/**
 * Function taking seven parameters.
 *
 * @param <P1> Parameter 1
 * @param <P2> Parameter 2
 * @param <P3> Parameter 3
 * @param <P4> Parameter 4
 * @param <P5> Parameter 5
 * @param <P6> Parameter 6
 * @param <P7> Parameter 7
 * @param <R> Result
 *
 * @see kotlin.Function
 */
public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
