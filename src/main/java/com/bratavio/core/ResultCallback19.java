/*
 * Declares a callback that receives a ResultHolder2 carrying a result of type T.
 */
package com.bratavio.core;

public interface ResultCallback19<T> {
   void onResult(ResultHolder2<T> holder);
}
