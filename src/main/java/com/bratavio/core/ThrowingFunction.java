/*
 * Generic one-argument function mapping a TInput to a TResult, parameterised by an exception type.
 */
package com.bratavio.core;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  TResult apply(TInput input);
}
