package com.bratavio.core;

/**
 * Typed by ten parameter types and a result type. It adds nothing to kotlin.Function.
 */
public interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7 , P8, P9, P10, R>
      extends kotlin.Function<R> {}
