/*
 * Declares a generic source whose get call returns a T value.
 */
package com.bratavio.core;

public interface Provider3<T> {
  T get();
}
