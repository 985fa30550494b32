/*
 * Single-method callback through which a Result2 is handed to a listener.
 */
package com.bratavio.core;

public interface ResultCallback22 {

  void onResult(final Result2 result);
}
