/*
 * Generic single-method callback that receives one result of type T.
 */
package com.bratavio.core;

public interface ResultCallback9<T> {
  void onResult(T obj);
}
