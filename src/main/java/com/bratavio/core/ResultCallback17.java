/*
 * Single-method callback that receives a value of type T.
 */
package com.bratavio.core;

public interface ResultCallback17<T> {
    
    public void onResult(final T value);

}
