/*
 * Single-method contract that decides whether a value of type T passes a test.
 */
package com.bratavio.core;

public interface Predicate<T> {
  boolean test(T type);
}
